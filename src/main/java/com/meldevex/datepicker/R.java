package com.meldevex.datepicker;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int pickerview_textsize = 2131165892;

        private dimen() {
        }
    }

    public static final class id {
        public static final int btn_close = 2131296414;
        public static final int btn_select = 2131296431;
        public static final int center = 2131296454;
        public static final int data_picker_from = 2131296536;
        public static final int data_picker_to = 2131296537;
        public static final int date_range = 2131296541;
        public static final int form_text = 2131296636;
        public static final int from_dates = 2131296642;
        public static final int from_months = 2131296643;
        public static final int from_years = 2131296644;
        public static final int left = 2131296736;
        public static final int right = 2131296974;
        public static final int select_date_show = 2131297025;
        public static final int to_dates = 2131297157;
        public static final int to_months = 2131297158;
        public static final int to_text = 2131297159;
        public static final int to_years = 2131297160;

        private id() {
        }
    }

    public static final class attr {
        public static final int dividerColor = 2130968935;
        public static final int dividerWidth = 2130968942;
        public static final int gravity = 2130969085;
        public static final int lineSpacingMultiplier = 2130969258;
        public static final int textColorCenter = 2130969732;
        public static final int textColorOut = 2130969733;
        public static final int textSize = 2130969750;

        private attr() {
        }
    }

    public static final class color {
        public static final int primaryColor = 2131100288;
        public static final int primaryDarkColor = 2131100289;
        public static final int primaryLightColor = 2131100290;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_baseline_close = 2131230915;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int date_range_picker = 2131492906;

        private layout() {
        }
    }

    public static final class string {
        public static final int close = 2131951705;
        public static final int from = 2131951853;
        public static final int select = 2131952199;
        public static final int select_date_range = 2131952202;
        public static final int select_day = 2131952203;
        public static final int show_date_selected = 2131952215;
        public static final int to = 2131952242;

        private string() {
        }
    }

    public static final class style {
        public static final int full_screen_dialog = 2132018266;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] WheelView = {R.attr.dividerColor, R.attr.dividerWidth, R.attr.gravity, R.attr.lineSpacingMultiplier, R.attr.textColorCenter, R.attr.textColorOut, R.attr.textSize};
        public static final int WheelView_dividerColor = 0;
        public static final int WheelView_dividerWidth = 1;
        public static final int WheelView_gravity = 2;
        public static final int WheelView_lineSpacingMultiplier = 3;
        public static final int WheelView_textColorCenter = 4;
        public static final int WheelView_textColorOut = 5;
        public static final int WheelView_textSize = 6;

        private styleable() {
        }
    }

    public static final class array {
        public static final int months = 2130903041;

        private array() {
        }
    }
}
