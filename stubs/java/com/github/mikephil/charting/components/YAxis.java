// Replaces com.github.mikephil.charting.components.YAxis (MPAndroidChart 3.1, not served here): a value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
