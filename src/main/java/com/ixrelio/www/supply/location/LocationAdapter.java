/*
 * Feeds the search fragment's address list to a list view, reading fragment.addresses and
 * fragment.searchText on each call instead of keeping its own copy. Each address row shows a
 * shortened name and the address, and returns that address when clicked. While load-more is
 * enabled, one extra row at the end offers to add the searched text as a new location.
 */
package com.ixrelio.www.supply.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneUsedrAddress;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

public class LocationAdapter extends BaseAdapter{
	final SearchDianPingLocatFragment fragment;
	/**
	 * When true, getCount adds one trailing add-location row after the addresses.
	 */
	private boolean loadingMore = false;
	
	public LocationAdapter(SearchDianPingLocatFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public Object getItem(int position) {
		return getAddressAt(position);
	}
	
	public void enableLoadMore() {
		loadingMore = true;
	}
	
	public void disableLoadMore() {
		loadingMore = false;
	}

	@Override
	public int getCount() {
		// With load-more on, 3 addresses give 4 rows and a null list gives 1; with it off, they
		// give 3 and 0.
		if (loadingMore) {
			return fragment.addresses == null ? 1 : fragment.addresses.size() + 1;
		} else {
			return fragment.addresses == null ? 0 : fragment.addresses.size();	
		}
		
	}
	
	public StoneUsedrAddress getAddressAt(int position) {
		return fragment.addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Only the last row is type 1, and only while load-more is on; with 4 rows, that is
		// position 3.
		return (loadingMore && position == getCount() - 1) ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rootView = null;
		// Two view types let the list hand back only a recycled view of the same layout, so
		// convertView can be reused as is.
		if (getItemViewType(position) == 0) {
			rootView = convertView;
			if (rootView == null) {
				rootView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_search_location, null);
			}
			
			TextView name = ViewFinder.findCachedView(rootView, R.id.item_location_name);
			TextView address = ViewFinder.findCachedView(rootView, R.id.item_read_num);
			
			StoneUsedrAddress location = fragment.addresses.get(position);
			String fullName = location.getName();
			//判断是否有"(",如果有"(",就修改成名称
			int leftIndex = fullName.indexOf("(");
			// Text from the first "(" on is dropped, so "Store (North)" shows as "Store ".
			if (leftIndex != -1) {
				name.setText(fullName.substring(0, leftIndex));
			} else {
				name.setText(fullName);
			}
			address.setText(location.getAddress());
			address.setVisibility(location.getAddress().equals("") ? View.GONE : View.VISIBLE);
			
			// A new listener is attached on every bind because a recycled row may now show a
			// different address.
			rootView.setOnClickListener(new AddressClickListener(this, location));
		}
		
		if (getItemViewType(position) == 1) {
			rootView = convertView;
			if (rootView == null) {
				rootView = fragment.getActivity().getLayoutInflater().inflate(R.layout.find_no_location, null);
			}
			TextView content = ViewFinder.findCachedView(rootView, R.id.find_no_content);
			// The prompt ends with the fragment's current search text.
			content.setText("找不到您的位置？\n新增您的位置：" + fragment.searchText);
			rootView.setOnClickListener(new AddLocationClickListener(this));
		}
		
		return rootView;
	}

}
