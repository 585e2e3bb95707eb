package com.preference.stoneview;

import android.view.View;

/**
 * What the adapter of a PromptHeaderListView tells the list about its floating header.
 */
public interface StickyHeaderHelper {

    /** 0: no header at this position; 1: header pinned at the top; 2: header pushed up by the next section. */
    int getStickyId(int position);

    /** Fills the floating header for the row at position, drawn with the given alpha (0-255). */
    void bindSticky(View header, int position, int alpha);
}
