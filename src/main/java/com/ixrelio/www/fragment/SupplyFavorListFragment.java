package com.ixrelio.www.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixrelio.www.model.FavorBean;

import java.util.ArrayList;

/**
 * The favourite supply and purchase posts, one to a row.
 */
public class SupplyFavorListFragment extends BasicFavorFragment {

    /** The favourites list under the name the adapter and holders read. */
    final ArrayList<FavorBean> beans = favorList;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new SupplyFavorAdapter(this, getActivity());
    }

    @Override
    public String getType() {
        return "SupplyAndPurchase";
    }

    @Override
    protected void onInvisible() {
    }
}
