// Stand-in for MPAndroidChart (com.github.mikephil.charting.interfaces.OnChartValueSelectedListener):
// told when a tap selects an entry or clears the selection.
package com.github.mikephil.charting.interfaces;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex);

    void onNothingSelected();
}
