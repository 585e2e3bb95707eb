/*
 * Base adapter that keeps a search keyword, replaced through setKeyword, for subclasses to read
 * while binding rows.
 */
package com.ixrelio.www.adapter;

import android.content.Context;

import java.util.List;

public abstract class KeywordAdapter<T> extends ArrayAdapterBase<T> {
    protected String keyword = "";

    public KeywordAdapter(Context context, List list) {
        super(context, list);
    }

    public void setKeyword(String s) {
        keyword = s;
    }
}
