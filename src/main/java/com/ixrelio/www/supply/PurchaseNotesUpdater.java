/*
 * Runs on the UI thread after a successful parse to publish the loader's results. It replaces the
 * contents of purchases and purchaseIds with purchaseList and purchaseLabels, shows the empty view
 * only when nothing is left, refreshes the adapter and ends the pull-to-refresh animation.
 */
package com.ixrelio.www.supply;

import android.view.View;
import com.ixrelio.www.R;

class PurchaseNotesUpdater implements Runnable {

    PurchaseNotesLoader loader;
    int size;

    PurchaseNotesUpdater(PurchaseNotesLoader l, int s) {
        loader = l;
        size = s;
    }

    public void run() {
        loader.activity.purchases.clear();
        loader.activity.purchaseIds.clear();
        loader.activity.purchaseIds.addAll(loader.activity.purchaseLabels);
        loader.activity.purchases.addAll(loader.activity.purchaseList);
        // Emptiness is judged on the whole list, not on this page's size, so an empty next page
        // still leaves earlier items visible.
        loader.activity.emptyView.setVisibility(loader.activity.purchases.size() == 0 ? View.VISIBLE : View.GONE);
        loader.activity.purchaseAdapter.notifyDataSetChanged();
        loader.activity.listView.onRefreshComplete();
        // While isLoaded is false, the loading view is hidden. During a load-more, a page of 0
        // entries shows an end-of-list toast, and a page with entries shows a success toast.
        if(!loader.activity.isLoaded) {
            loader.activity.findViewById(R.id.loading_view).setVisibility(View.GONE);
            if(loader.activity.isLoadingMore && size == 0) loader.activity.toast("已经到最后，没有更多了!");
            else if(loader.activity.isLoadingMore && size > 0) loader.activity.toast("加载成功!");
        }
    }
}
