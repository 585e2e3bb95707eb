/*
 * Receives the chosen LabelChoosable item together with its index after a selection.
 */
package com.ixrelio.www.plate;

public interface LabelSelectListener<T extends LabelChoosable> {
    void onLabelSelected(T data, int index);
}
