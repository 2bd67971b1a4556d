package com.telronor.ethiopian.lib;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int calendarPrimaryColor = 2130968722;
  }

  public static final class color {
    private color() {}

    public static final int GreyBlue = 2131099648;

    public static final int ImperialRed = 2131099649;

    public static final int LightGrey = 2131099650;

    public static final int colorAccent = 2131099697;

    public static final int colorBlack = 2131099698;

    public static final int colorPrimary = 2131099699;

    public static final int colorPrimaryDark = 2131099700;

    public static final int colorWhite = 2131099701;

    public static final int white_50 = 2131100340;
  }

  public static final class dimen {
    private dimen() {}

    public static final int item_spacing = 2131165343;
  }

  public static final class drawable {
    private drawable() {}

    public static final int double_arrow_left_24 = 2131230898;

    public static final int double_arrow_right_24 = 2131230899;

    public static final int ic_navigate_before_black_24dp = 2131230936;

    public static final int ic_navigate_next_black_24dp = 2131230937;

    public static final int ic_star_black_24dp = 2131230942;

    public static final int shape_oval_border = 2131231032;

    public static final int shape_oval_filled = 2131231033;
  }

  public static final class id {
    private id() {}

    public static final int btnNegative = 2131296405;

    public static final int btnPositive = 2131296406;

    public static final int calendar_date_id = 2131296441;

    public static final int calendar_date_id_greg = 2131296442;

    public static final int calendar_grid = 2131296443;

    public static final int cell_linear_layout = 2131296453;

    public static final int etCalendarView = 2131296614;

    public static final int fri = 2131296641;

    public static final int header_title = 2131296665;

    public static final int mon = 2131296795;

    public static final int month_display_EC = 2131296796;

    public static final int moth_display_GC = 2131296805;

    public static final int next_month_button = 2131296879;

    public static final int next_year_button = 2131296880;

    public static final int previous_month_button = 2131296933;

    public static final int previous_year_button = 2131296934;

    public static final int sat = 2131296983;

    public static final int selected_date = 2131297028;

    public static final int subheader = 2131297085;

    public static final int sun = 2131297088;

    public static final int thu = 2131297149;

    public static final int today_date = 2131297161;

    public static final int tue = 2131297189;

    public static final int wed = 2131297246;
  }

  public static final class layout {
    private layout() {}

    public static final int calendar_view = 2131492898;

    public static final int cell_layout = 2131492900;

    public static final int fragment_calender_picker = 2131492937;
  }

  public static final class string {
    private string() {}

    public static final int agenda = 2131951655;

    public static final int button_negative = 2131951678;

    public static final int button_positive = 2131951679;

    public static final int calendar = 2131951680;

    public static final int fri = 2131951852;

    public static final int last_date = 2131951950;

    public static final int memo = 2131951999;

    public static final int mon = 2131952024;

    public static final int month1 = 2131952025;

    public static final int month10 = 2131952026;

    public static final int month11 = 2131952027;

    public static final int month12 = 2131952028;

    public static final int month13 = 2131952029;

    public static final int month2 = 2131952030;

    public static final int month3 = 2131952031;

    public static final int month4 = 2131952032;

    public static final int month5 = 2131952033;

    public static final int month6 = 2131952034;

    public static final int month7 = 2131952035;

    public static final int month8 = 2131952036;

    public static final int month9 = 2131952037;

    public static final int sat = 2131952191;

    public static final int sun = 2131952227;

    public static final int thu = 2131952238;

    public static final int tue = 2131952269;

    public static final int wed = 2131952353;
  }

  public static final class style {
    private style() {}

    public static final int DialogTheme = 2132017447;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CustomCalendarView = {
      2130968722
    };

    public static final int CustomCalendarView_calendarPrimaryColor = 0;
  }
}
