// Replaces com.github.mikephil.charting.data.BarDataSet (MPAndroidChart 3.1, not served here).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
