// Replaces com.github.mikephil.charting.charts.Chart (MPAndroidChart 3.1, not served here): the base chart view. It draws
// its data (drawData of each chart kind), a legend of colours and labels at the bottom, or the no-data text when it
// holds no entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;
import java.util.Locale;

public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private String noDataText = "No chart data available.";
    /**
     * Callers can set this, but onDraw never draws it; MPAndroidChart draws the description text
     * in the bottom-right corner when it is enabled, as it is by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data: the chart shows its no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas, data);
    }

    protected abstract void drawData(Canvas canvas, T data);

    /** The height the legend takes at the bottom, 0 when it is off. */
    protected float legendHeight() {
        return legend.isEnabled() ? dp(24) : 0f;
    }

    protected void drawLegend(Canvas canvas, List<Integer> colors, List<String> labels) {
        if (!legend.isEnabled()) {
            return;
        }
        float box = dp(8);
        float x = dp(8);
        float y = getHeight() - dp(8);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(11));
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y - box, x + box, y, paint);
            x += box + dp(4);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + dp(12);
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected static String formatValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(Locale.getDefault(), "%.1f", value);
    }
}
