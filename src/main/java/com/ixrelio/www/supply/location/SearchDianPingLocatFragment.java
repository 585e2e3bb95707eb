/*
 * Shows keyword search results for places as a paged pull-up list. A search relies on setKeyword
 * and setSearchText, and each page arrives at addPoiResults. The first page of a fresh search also
 * pulls in saved user addresses whose name or address contains the search text. loadMore asks the
 * activity for page loadedPages, and resetSearch clears everything between searches. The adapter
 * reads addresses directly and gets enableLoadMore when no listed name equals the search text.
 */
package com.ixrelio.www.supply.location;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneUsedrAddress;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;

import java.util.ArrayList;

public class SearchDianPingLocatFragment extends BasiceFragment {

	private View rootView;

	private LocationAdapter adapter;

	public static SearchDianPingLocatFragment newInstance() {
		return new SearchDianPingLocatFragment();
	}

	private PullToRefreshListView listView;

	ArrayList<StoneUsedrAddress> addresses = new ArrayList<StoneUsedrAddress>();
	/**
	 * keyword only gates paging in loadMore. searchText feeds the saved-address query, the
	 * duplicate check and the add-location screen, and the two are set separately.
	 */
	private String keyword = "";
	String searchText = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_locat_dian_ping,
					null);
			setupList();
		}
		return rootView;
	}

	private void setupList() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		ListView actualListView = listView.getRefreshableView();
		listView.setMode(Mode.BOTH);

		ILoadingLayout loadingLabels = listView.getLoadingLayoutProxy(false,
				true);

		loadingLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
		loadingLabels.setRefreshingLabel("正在加载...");// 刷新时
		loadingLabels.setReleaseLabel("放开手立即加载...");// 拉到一定距离时，显示的提示

		Bitmap bm = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_search_logo);
		ImageSpan span = new ImageSpan(getActivity(), bm);
		SpannableString spanText = new SpannableString("由icon高德地图提供");
		spanText.setSpan(span, 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		loadingLabels.setBottomLabel(spanText);
		loadingLabels.setBottomLabelVisibility(View.VISIBLE);
		// Pulling stays off until addPoiResults receives the first page.
		listView.setMode(Mode.DISABLED);
		adapter = new LocationAdapter(this);
		actualListView.setAdapter(adapter);
		listView.setOnRefreshListener(new SearchRefreshListener(this));

	}

	protected void loadMore() {
		// With no keyword there is nothing to page. Completing the refresh keeps the pull
		// indicator from staying in its loading state.
		if (keyword == null || keyword.equals("")) {
			listView.onRefreshComplete();
			return;
		}
		DianPingLocatActivity activity = (DianPingLocatActivity) getActivity();
		if (activity != null) {
			activity.setLoadingVisible(View.VISIBLE);
			// loadedPages counts pages that returned results, so after two non-empty pages the
			// next request passes 2.
			activity.searchByKeyword(loadedPages);
		}
	}

	protected void startAddLocation() {
		DianPingLocatActivity activity = (DianPingLocatActivity) getActivity();
		String addrss = activity.getAddress();
		// The search text prefills the name and the activity's address prefills the address. The
		// screen is started from the activity, so its result goes to the activity's
		// onActivityResult with request code 0.
		Intent intent = new Intent(getActivity(), AddUserLocationActivity.class);
		intent.putExtra("LOC_NAME", searchText);
		intent.putExtra("LOC_ADDRESS", addrss);
		getActivity().startActivityForResult(intent, 0);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cached rootView must leave its old container, since a view can have only one parent
		// and the next onCreateView returns it again.
		ViewGroup vg = (ViewGroup) rootView.getParent();
		vg.removeView(rootView);
	}

	private boolean containsAddressName(String name) {
		boolean ret = false;
		for (StoneUsedrAddress addr : addresses) {
			// Uses an exact, case-sensitive match on the name, scanning until the first hit.
			if (addr.getName().equals(name)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	private void queryLocalAddresses() {
		String sql = "name like ? or address like ?";
		// Wrapping the text in % lets it match anywhere, so 'park' finds 'North Park Gate'. A % or
		// _ typed by the user also acts as a LIKE wildcard.
		String text = "%" + searchText + "%";
		ArrayList<StoneUsedrAddress> userAddresses = ActiveRecordHelper
				.getInstance().queryList(StoneUsedrAddress.class, sql, text, text);
		// Saved addresses are added before any POI result, so they head the list.
		addresses.addAll(userAddresses);
	}

	public void resetSearch() {
		addresses.clear();
		loadedPages = 0;
		// The null checks let this run before onCreateView has built the adapter and list.
		if (adapter != null) {
			adapter.disableLoadMore();
			adapter.notifyDataSetChanged();
		}
		if (listView != null) {
			listView.onRefreshComplete();
			listView.setMode(Mode.DISABLED);
		}

	}

	private int loadedPages = 0;

	public void addPoiResults(ArrayList<PoiItem> results) {

		// An empty list marks the first page of a fresh search: pull-up is enabled and saved
		// addresses are loaded.
		if (addresses.size() == 0) {
			listView.setMode(Mode.PULL_FROM_END);
			queryLocalAddresses();
		}
		int size = results == null ? 0 : results.size();
		if (results == null || size <= 0) {
			// enableLoadMore is called only when no entry's name equals the search text. For
			// example, searching 'Home' with a saved 'Home' entry leaves it uncalled.
			if (!containsAddressName(searchText)) {
				adapter.enableLoadMore();
			}
			showToast("搜索完毕");
			listView.setMode(Mode.DISABLED);
		} else {
			// Counted only for non-empty pages; loadMore uses the count as the next page index.
			loadedPages++;
			for (int i = 0; i < size; i++) {
				PoiItem p = results.get(i);
				StoneUsedrAddress addr = new StoneUsedrAddress();
				addr.setName(p.getTitle());
				addr.setAddress(p.getSnippet());
				addresses.add(addr);
			}
			// A page shorter than 20 ends paging, just as an empty page does above.
			if (size < 20) {
				if (!containsAddressName(searchText)) {
					adapter.enableLoadMore();
				}
				listView.setMode(Mode.DISABLED);
				showToast("搜索完毕");
			}
		}
		listView.onRefreshComplete();
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		DianPingLocatActivity activity = (DianPingLocatActivity) getActivity();
		if (activity != null) {
			// The activity's empty-state view is hidden whenever a page arrives, even an empty
			// one.
			activity.setEmptyVisible(View.INVISIBLE);
		}
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setSearchText(String text) {
		this.searchText = text;
	}

}
