package com.preference.stoneview;

/**
 * Hears an ActionSheet: the button chosen (0 for the first of the other buttons), and its closing.
 */
public interface ActionSheetListener {

    void onItemClick(ActionSheet actionSheet, int index);

    /** isCancel: closed by the cancel button or a tap outside, not by a choice. */
    void onDismiss(ActionSheet actionSheet, boolean isCancel);
}
