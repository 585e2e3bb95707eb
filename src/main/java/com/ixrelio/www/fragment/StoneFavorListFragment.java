package com.ixrelio.www.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixrelio.www.model.FavorBean;

import java.util.ArrayList;

/**
 * The favourite stones, two to a row.
 */
public class StoneFavorListFragment extends BasicFavorFragment {

    /** The favourites list under the name the adapter and holders read. */
    final ArrayList<FavorBean> beans = favorList;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new FavorGridAdapter(this, getActivity());
    }

    @Override
    public String getType() {
        return "Stone";
    }

    @Override
    protected void onInvisible() {
    }
}
