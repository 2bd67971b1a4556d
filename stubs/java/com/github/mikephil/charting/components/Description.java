// Replaces com.github.mikephil.charting.components.Description (MPAndroidChart 3.1, not served here): the chart's
// description text, which the report screens switch off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
