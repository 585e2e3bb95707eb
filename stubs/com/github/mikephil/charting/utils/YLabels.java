// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.YLabels): y axis label settings.
package com.github.mikephil.charting.utils;

public class YLabels {
    private ValueFormatter formatter;

    public void setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public ValueFormatter getFormatter() {
        return formatter;
    }
}
