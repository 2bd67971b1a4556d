// Replaces com.github.mikephil.charting.charts.LineChart (MPAndroidChart 3.1, not served here): each data set as a line
// through its entries, a circle on each point and the value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xPadding(LineData data) {
        return 0f;
    }

    @Override
    protected void drawEntries(Canvas canvas, LineData data) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 1; i < entries.size(); i++) {
                Entry from = entries.get(i - 1);
                Entry to = entries.get(i);
                canvas.drawLine(px(from.getX()), py(from.getY()), px(to.getX()), py(to.getY()), paint);
            }
            paint.setStrokeWidth(0f);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (Entry entry : entries) {
                float x = px(entry.getX());
                float y = py(entry.getY());
                paint.setColor(set.getCircleColor());
                // The circle is filled and has no hole; MPAndroidChart's LineDataSet draws a hole
                // in each circle by default.
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(formatValue(entry.getY()), x, y - dp(set.getCircleRadius() + 3), paint);
            }
        }
    }
}
