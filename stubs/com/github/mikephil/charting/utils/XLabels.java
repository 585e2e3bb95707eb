// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.XLabels): x axis label settings.
package com.github.mikephil.charting.utils;

public class XLabels {
    private boolean centerXLabelText;

    public void setCenterXLabelText(boolean center) {
        centerXLabelText = center;
    }

    public boolean isCenterXLabelTextEnabled() {
        return centerXLabelText;
    }
}
