package com.ixrelio.www.fragment;

import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.utils.FavorListListener;

import java.util.ArrayList;

class BasicFavorDataCallback implements FavorListListener {
    final BasicFavorFragment fragment;

    BasicFavorDataCallback(BasicFavorFragment basicFavorFragment) {
        this.fragment = basicFavorFragment;
    }

    public void onFavorListLoaded(ArrayList<FavorBean> list) {
        // Clears the list only for a refresh; otherwise new items are appended for paging.
        if (this.fragment.refreshRequested) {
            this.fragment.favorList.clear();
        }
        this.fragment.favorList.addAll(list);
        this.fragment.adapter.notifyDataSetChanged();
        // Passes the page size so the fragment can tell whether more pages may exist.
        this.fragment.onDataLoaded(list.size());
    }

    public void onFavorListError(String message) {
        // Stops the refresh and load-more spinners and the progress view and ends the refresh or
        // load on error; a null message shows no toast.
        this.fragment.swipeLayout.setRefreshing(false);
        this.fragment.swipeLayout.setLoadingMore(false);
        this.fragment.refreshRequested = false;
        this.fragment.refreshing = false;
        if (message != null) {
            this.fragment.showToast(message);
        }
        this.fragment.getBasicActivity().dismissProgressView();
    }
}
