// Replaces com.github.mikephil.charting.components.Legend (MPAndroidChart 3.1, not served here): the row of data-set colours
// and labels under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
