package com.ixrelio.www.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixrelio.www.model.FavorBean;

import java.util.ArrayList;

/**
 * The favourite companies (web offices), one to a row.
 */
public class WebOfficeFavorListFragment extends BasicFavorFragment {

    /** The favourites list under the name the adapter and holders read. */
    final ArrayList<FavorBean> beans = favorList;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new WebOfficeAdapter(this, getActivity());
    }

    @Override
    public String getType() {
        return "Enterprise";
    }

    @Override
    protected void onInvisible() {
    }
}
