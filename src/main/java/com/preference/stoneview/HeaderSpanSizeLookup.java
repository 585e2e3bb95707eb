package com.preference.stoneview;

import android.support.v7.widget.GridLayoutManager;

/**
 * In a grid, gives each header the full width and the rows the spans the grid gave them.
 */
class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HeaderWrapAdapter adapter;
    final int spanCount;
    final GridLayoutManager.SpanSizeLookup rows;

    HeaderSpanSizeLookup(HeaderWrapAdapter adapter, int spanCount, GridLayoutManager.SpanSizeLookup rows) {
        this.adapter = adapter;
        this.spanCount = spanCount;
        this.rows = rows;
    }

    @Override
    public int getSpanSize(int position) {
        if (position < adapter.headerCount()) {
            return spanCount;
        }
        return rows.getSpanSize(position - adapter.headerCount());
    }
}
