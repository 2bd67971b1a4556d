// Replaces com.github.mikephil.charting.data.LineData (MPAndroidChart 3.1, not served here).
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
