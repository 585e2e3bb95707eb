package com.ixrelio.www.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The favourite cases, two to a row.
 */
public class CaseFavorListFragment extends BasicFavorFragment {
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new CaseFavorAdapter(this, getActivity());
    }

    @Override
    public String getType() {
        return "Case";
    }

    @Override
    protected void onInvisible() {
    }
}
