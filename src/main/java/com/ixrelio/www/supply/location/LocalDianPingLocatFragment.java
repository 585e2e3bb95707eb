/*
 * Shows places near the user as a paged pull-up list and feeds the chosen one back to
 * DianPingLocatActivity. The activity is asked for location permission when the view is first
 * built. Results arrive through addPoiResults, which appends them to the addresses list that
 * LocalAddressAdapter reads. A pull-up calls loadMore, which asks the activity for the next page.
 * On the first batch, an entry for the location given through setCurrentLocation is put at the
 * top.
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

import java.util.ArrayList;

public class LocalDianPingLocatFragment extends BasiceFragment {

	/**
	 * Built once in onCreateView and reused on later calls, so the list and adapter survive view
	 * re-creation.
	 */
	private View rootView;
	private LocalAddressAdapter adapter;

	public static LocalDianPingLocatFragment newInstance() {
		return new LocalDianPingLocatFragment();
	}

	private PullToRefreshListView listView;
	private String currentLocation = "";
	private StoneUsedrAddress receivedAddress;

	/**
	 * Read directly by LocalAddressAdapter, which compares selectedLocation with each row's
	 * displayed name.
	 */
	ArrayList<StoneUsedrAddress> addresses = new ArrayList<StoneUsedrAddress>();
	String selectedLocation = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_locat_dian_ping, null);
			setupList();
			final DianPingLocatActivity activity = (DianPingLocatActivity) getActivity();
			activity.requestLocationPermission();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cached rootView must leave its old container, since a view can have only one parent
		// and the next onCreateView returns it again.
		ViewGroup vg = (ViewGroup) rootView.getParent();
		vg.removeView(rootView);
	}

	/**
	 * Stays true until the first results arrive, so the current-location entry is inserted only
	 * once.
	 */
	private boolean firstLoad = true;

	private void setupList() {
		final DianPingLocatActivity activity = (DianPingLocatActivity) getActivity();
		selectedLocation = activity.getName();
		Intent intent = activity.getIntent();

		// An address passed in by the caller is listed first, and later POI results equal to it
		// are skipped.
		receivedAddress = intent.getParcelableExtra("recieve_address");
		if (receivedAddress != null) {
			addresses.add(receivedAddress);
		}

		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		ListView actualListView = listView.getRefreshableView();
		listView.setMode(Mode.BOTH);

		// Labels are set only on the bottom, pull-from-end, loading layout.
		ILoadingLayout loadingLabels = listView.getLoadingLayoutProxy(false, true);

		loadingLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
		loadingLabels.setRefreshingLabel("正在加载...");// 刷新时
		loadingLabels.setReleaseLabel("放开手立即加载...");// 拉到一定距离时，显示的提示

		Bitmap bm = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_search_logo);
		ImageSpan span = new ImageSpan(getActivity(), bm);
		SpannableString spanText = new SpannableString("由icon高德地图提供");
		// Indices 1 to 5 cover the four characters 'icon', which the span draws as the logo
		// bitmap.
		spanText.setSpan(span, 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		loadingLabels.setBottomLabel(spanText);
		loadingLabels.setBottomLabelVisibility(View.VISIBLE);
		// Pulling stays off until the first results arrive; addPoiResults then enables
		// pull-from-end.
		listView.setMode(Mode.DISABLED);
		adapter = new LocalAddressAdapter(this);
		actualListView.setAdapter(adapter);
		listView.setOnRefreshListener(new LocalRefreshListener(this));

	}

	protected void loadMore() {
		DianPingLocatActivity activity = (DianPingLocatActivity) getActivity();
		if (activity != null) {
			activity.setLoadingVisible(View.VISIBLE);
			// The page index is the list size divided by 20. For example, 20 results plus the
			// current-location entry give 21 / 20 = page 1.
			int page = addresses.size() / 20;
			activity.searchNearbyPage(page);
		}
	}

	public void insertCurrentLocation(ArrayList<StoneUsedrAddress> addrs) {
		// Skips the entry when the caller's address already carries the current location's name,
		// so the top row is not duplicated.
		if (receivedAddress != null
				&& receivedAddress.getName().equals(currentLocation))
			return;
		StoneUsedrAddress address = new StoneUsedrAddress();
		address.setName(currentLocation);
		address.setAddress("");
		// An empty address makes the adapter show this row as a name only.
		addrs.add(0, address);
	}

	public void addPoiResults(ArrayList<PoiItem> results) {
		int size = results == null ? 0 : results.size();
		// A null or empty page means there are no more results, so pull-up is turned off.
		if (results == null || size <= 0) {
			showToast("加载完毕");
			listView.setMode(Mode.DISABLED);
		} else {
			for (int i = 0; i < size; i++) {
				PoiItem p = results.get(i);
				StoneUsedrAddress addr = new StoneUsedrAddress();
				addr.setName(p.getTitle());
				addr.setAddress(p.getSnippet());
				if(receivedAddress == null || !addr.isTheSameAddress(receivedAddress))
					addresses.add(addr);
			}
			// A page shorter than 20 is treated as the last one.
			if (size < 20) {
				showToast("加载完毕");
				listView.setMode(Mode.DISABLED);
			}
		}
		listView.onRefreshComplete();
		// On the first batch the current location goes to the top and pull-from-end is set. This
		// replaces any DISABLED mode set just above for a short first page.
		if (firstLoad) {
			firstLoad = false;
			insertCurrentLocation(addresses);
			listView.setMode(Mode.PULL_FROM_END);
		}

		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		DianPingLocatActivity activity = (DianPingLocatActivity) getActivity();
		if (activity != null) {
			activity.setLoadingVisible(View.GONE);
		}
	}

	public void setCurrentLocation(String location) {
		currentLocation = location;
	}

	public boolean isResultEmpty() {
		// Returns false before the first batch, so an empty list during the initial load is not
		// reported as having no results.
		return !firstLoad && addresses.size() == 0;
	}
}
