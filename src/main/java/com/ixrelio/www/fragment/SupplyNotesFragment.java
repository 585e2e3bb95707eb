/*
 * Lists the user's published supply entries in a paged, refreshable list. Both loading and paging
 * go through onPageScrolled, whose reply SupplyNotesResponseListener receives; parseSupplies
 * starts a SupplyNotesParser thread on raw reply text. A NameHolder event removes the entry whose
 * supplyId equals its name from the local lists.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;

import com.ixrelio.contentobj.StoneSupplyInfo;
import com.ixrelio.www.adapter.SupplyListAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.NameHolder;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

/**
 * 供应信息
 * 
 */
public class SupplyNotesFragment extends NotesFragment {

	public static SupplyNotesFragment newInstance() {
		final SupplyNotesFragment f = new SupplyNotesFragment();
		Bundle args = new Bundle();
		f.setArguments(args);
		return f;
	}

	SupplyListAdapter adapter;
	ArrayList<StoneSupplyInfo> allSupplies = new ArrayList<>();

	/**
	 * supplies and supplyIds are kept index-aligned and both are given to the adapter, so a
	 * removal must hit the same index in each.
	 */
	ArrayList<StoneSupplyInfo> supplies = new ArrayList<>();
	ArrayList<String> supplyIds = new ArrayList<>();
	ArrayList<String> pendingIds = new ArrayList<>();

	public SupplyNotesFragment() {

	}

	@Override
	public void initAdapter() {
		adapter = new SupplyListAdapter(getActivity(), supplies, supplyIds);
		refreshableListView.setAdapter(adapter);
	}

	@Override
	protected void onInvisible() {
	}

	@Override
	protected void onPageScrolled(int startPos, int pageSize) {
		ServerApi.getInstance().getSupply("", "", "", startPos, pageSize, userId, new SupplyNotesResponseListener(this));

	}

	protected void parseSupplies(String response) {
		new SupplyNotesParser(this, response).start();
	}

	@Override
	protected void refreshData() {
		emptyView.setText("还没有发布供应信息，赶快去发布吧");
		// Both arguments grow with the rows already held: with 20 rows, start is 20 +
		// defaultStartIndex and the size argument is 20 + pageSize.
		onPageScrolled(supplies.size() + ServerApi.defaultStartIndex, supplies.size() + ServerApi.pageSize);
	}

	@Override
	protected void loadData() {
		emptyView.setText("还没有发布供应信息，赶快去发布吧");
		onPageScrolled(ServerApi.defaultStartIndex, ServerApi.pageSize);
	}

	@Subscribe
	public void onEventMainThread(NameHolder bean) {
		// Only the first match is removed; pendingIds is trimmed at the same index only when it is
		// long enough to have one.
		for (int j = 0; j < allSupplies.size(); j++) {
			if (allSupplies.get(j).getSupplyId().equals(bean.name)) {
				allSupplies.remove(j);
				if (j < pendingIds.size()) {
					pendingIds.remove(j);
				}
				break;
			}
		}
		for (int i = 0; i < supplies.size(); i++) {
			StoneSupplyInfo info = supplies.get(i);
			if (info.getSupplyId().equals(bean.name)) {
				supplies.remove(i);
				supplyIds.remove(i);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
