package com.ixrelio.www.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters backed by a List: subclasses build the rows in getView from datas and
 * the inflater; the list may be replaced or changed in place by subclasses and filters.
 */
public abstract class ArrayAdapterBase<T> extends BaseAdapter {
    protected Context context;
    public List<T> datas;

    public ArrayAdapterBase(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shows the given list from now on.
     */
    public void notifyDataSetChanged(List<T> list) {
        datas = list;
        notifyDataSetChanged();
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    protected Resources getResources() {
        return context.getResources();
    }
}
