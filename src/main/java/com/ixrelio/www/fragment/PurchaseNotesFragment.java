/*
 * Shows the purchase requests for `userId` as a paged list inside the `NotesFragment` framework.
 * `loadData` and `refreshData` pick an index range and pass it to `onPageScrolled`, which asks the
 * server for that range with a `PurchaseNotesCallback`. `fetchInBackground` hands a JSON reply to
 * a `PurchaseNotesParser` thread. A `TitleHolder` event removes one purchase by id from every
 * list, so `purchases` and `purchaseIds` stay aligned index for index with what the adapter shows.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;

import com.ixrelio.contentobj.StonePurchaseInfo;
import com.ixrelio.www.adapter.PurchaseListAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.TitleHolder;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class PurchaseNotesFragment extends NotesFragment {
	/**
	 * The adapter shares `purchases` and `purchaseIds`, so removing from them and calling
	 * `notifyDataSetChanged` updates the rows.
	 */
	PurchaseListAdapter adapter;
	ArrayList<StonePurchaseInfo> allPurchases = new ArrayList<StonePurchaseInfo>();
	ArrayList<StonePurchaseInfo> purchases = new ArrayList<StonePurchaseInfo>();
	/**
	 * Parallel to `purchases`: the entry at index i belongs to the purchase at index i.
	 */
	ArrayList<String> purchaseIds = new ArrayList<String>();
	ArrayList<String> ids = new ArrayList<String>();

	public static PurchaseNotesFragment newInstance() {
		PurchaseNotesFragment fragment = new PurchaseNotesFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initAdapter() {
		emptyView.setText("还没有发布求购信息，赶快去发布吧");
		adapter = new PurchaseListAdapter(getActivity(), purchases, purchaseIds);
		refreshableListView.setAdapter(adapter);
	}

	@Override
	protected void onInvisible() {

	}

	@Override
	protected void onPageScrolled(int fromIndex, int endIndex) {
		// The three empty strings leave the other filters blank, so only `userId` and the index
		// range narrow the query.
		ServerApi.getInstance().getPurchase("", "", "", userId, fromIndex, endIndex,
				new PurchaseNotesCallback(this));
	}

	protected void fetchInBackground(String json) {
		new PurchaseNotesParser(this, json).start();
	}

	@Override
	protected void refreshData() {
		emptyView.setText("还没有发布求购信息，赶快去发布吧");
		// Continues after the rows already loaded; with 20 purchases this requests from 20 +
		// `defaultStartIndex` to 20 + `pageSize`.
		onPageScrolled(purchases.size() + ServerApi.defaultStartIndex, purchases.size() + ServerApi.pageSize);
	}

	@Override
	protected void loadData() {
		emptyView.setText("还没有发布求购信息，赶快去发布吧");
		onPageScrolled(ServerApi.defaultStartIndex, ServerApi.pageSize);
	}

	/**
	 * `holder.title` carries a purchase id; only the first match in each list is removed.
	 */
	@Subscribe
	public void onEventMainThread(TitleHolder holder) {
		for (int j = 0; j < allPurchases.size(); j++) {
			if (allPurchases.get(j).getPurchaseId().equals(holder.title)) {
				allPurchases.remove(j);
				// `ids` may be shorter than `allPurchases`, so the index is checked before
				// removing to avoid an out-of-range error.
				if (j < ids.size()) {
					ids.remove(j);
				}
				break;
			}
		}
		for (int i = 0; i < purchases.size(); i++) {
			if (purchases.get(i).getPurchaseId().equals(holder.title)) {
				purchases.remove(i);
				// Removed at the same index as `purchases` to keep the two lists paired.
				purchaseIds.remove(i);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

}
