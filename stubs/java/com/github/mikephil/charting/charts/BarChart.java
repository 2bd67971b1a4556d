// Replaces com.github.mikephil.charting.charts.BarChart (MPAndroidChart 3.1, not served here): plain filled bars, one per
// entry, in their data set's colours, each with its value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Widens the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (getData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        getData().groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected float xPadding(BarData data) {
        return fitBars ? data.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawEntries(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                float left = Math.max(content.left, px(entry.getX() - half));
                float right = Math.min(content.right, px(entry.getX() + half));
                if (right <= left) {
                    continue;
                }
                float top = clampY(py(Math.max(entry.getY(), 0f)));
                float bottom = clampY(py(Math.min(entry.getY(), 0f)));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                // The label always sits above the bar's upper edge, which for a negative value is
                // the zero line; MPAndroidChart puts a negative bar's value below the bar.
                canvas.drawText(formatValue(entry.getY()), (left + right) / 2f, top - dp(2), paint);
            }
        }
    }
}
