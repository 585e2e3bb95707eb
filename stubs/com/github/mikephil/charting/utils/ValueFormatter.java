// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.ValueFormatter): turns a chart
// value into its label.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
