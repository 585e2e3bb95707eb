package com.preference.stoneview;

import android.view.View;

/**
 * What the adapter of a CityPinnedHeaderListView tells the list about its pinned section header.
 */
public interface PinnedHeaderAdapter {

    /** 0: no header; 1: header pinned at the top; 2: header pushed up by the next section. */
    int getPinnedHeaderState(int position);

    /** Fills the header for the row at position, drawn with the given alpha (0-255). */
    void configurePinnedHeader(View headerView, int position, int alpha);
}
