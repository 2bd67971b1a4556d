// Replaces com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart 3.1, not served here): a chart on x and y
// axes. It maps the data onto its content area, drawing the y grid and labels on the left, the x axis line and the
// x labels (formatted, rotated, centred between values on request) at the top or bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private static final int MAX_X_LABELS = 200;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * When enabled, this axis only reserves 40dp on the right, and no labels are drawn for it;
     * MPAndroidChart draws the right axis's labels, and that axis is enabled there by default.
     */
    private final YAxis axisRight = new YAxis();
    protected final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The plain chart views have no pinch or drag zoom, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Space added on each side of the data's x range, e.g. half a bar. */
    protected abstract float xPadding(T data);

    protected abstract void drawEntries(Canvas canvas, T data);

    @Override
    protected void drawData(Canvas canvas, T data) {
        float pad = xPadding(data);
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin() - pad;
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax() + pad;
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        // Only the left axis sets the y range for every data set; MPAndroidChart lets a data set
        // depend on the right axis instead.
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : data.getYMax() * 1.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        content.set(axisLeft.isEnabled() ? dp(40) : dp(8),
                labelsOnTop ? dp(24) : dp(8),
                getWidth() - (axisRight.isEnabled() ? dp(40) : dp(8)),
                getHeight() - legendHeight() - (labelsOnTop ? dp(8) : dp(48)));
        drawYAxis(canvas);
        drawXAxis(canvas, labelsOnTop);
        drawEntries(canvas, data);
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (DataSet<?> set : data.getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
        drawLegend(canvas, colors, labels);
    }

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    protected float clampY(float y) {
        return Math.max(content.top, Math.min(content.bottom, y));
    }

    private void drawYAxis(Canvas canvas) {
        paint.setTextSize(dp(10));
        paint.setTextAlign(Paint.Align.RIGHT);
        // There are always five evenly spaced labels from yMin to yMax; MPAndroidChart picks a
        // label count (six by default) and rounds the interval to a readable step.
        for (int i = 0; i <= 4; i++) {
            float value = yMin + i * (yMax - yMin) / 4f;
            float y = py(value);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(axisLeft.getFormattedLabel(Math.round(value * 10f) / 10f), content.left - dp(4), y, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean labelsOnTop) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float lineY = labelsOnTop ? content.top : content.bottom;
        paint.setColor(Color.DKGRAY);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
        float step = xAxis.isGranularityEnabled() ? xAxis.getGranularity()
                : (xMax - xMin) / Math.max(1, xAxis.getLabelCount());
        step = Math.max(step, (xMax - xMin) / MAX_X_LABELS);
        float angle = xAxis.getLabelRotationAngle();
        paint.setTextSize(dp(10));
        paint.setTextAlign(angle == 0f ? Paint.Align.CENTER : labelsOnTop ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float textY = labelsOnTop ? content.top - dp(6) : content.bottom + dp(14);
        for (float value = (float) Math.ceil(xMin / step) * step; value <= xMax; value += step) {
            float at = xAxis.isCenterAxisLabelsEnabled() ? value + step / 2f : value;
            if (at < xMin || at > xMax) {
                continue;
            }
            String label = xAxis.getFormattedLabel(value);
            float x = px(at);
            if (xAxis.getAvoidFirstLastClipping() && angle == 0f) {
                float half = paint.measureText(label) / 2f;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            if (grid(x)) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.save();
            canvas.rotate(angle, x, textY);
            canvas.drawText(label, x, textY, paint);
            canvas.restore();
        }
    }

    private boolean grid(float x) {
        return xAxis.isDrawGridLinesEnabled() && x > content.left && x < content.right;
    }
}
