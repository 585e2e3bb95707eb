package com.ixrelio.www.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The favourite products, two to a row.
 */
public class ProductFavorListFragment extends BasicFavorFragment {
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ProductFavorAdapter(this, getActivity());
    }

    @Override
    public String getType() {
        return "Product";
    }

    @Override
    protected void onInvisible() {
    }
}
