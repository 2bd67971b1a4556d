// Replaces com.github.mikephil.charting.data.BarEntry (MPAndroidChart 3.1, not served here): one bar, at x with height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
