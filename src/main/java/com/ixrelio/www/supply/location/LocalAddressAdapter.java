/*
 * Backs the nearby-address list. Row 0 is a fixed header, and each later row shows one entry of
 * the fragment's addresses list, which is read directly from the fragment on every call. Rows come
 * from two layouts. The selection mark follows the fragment's selectedLocation, and each row gets
 * a fresh click listener that hands the choice back to the host activity.
 */
package com.ixrelio.www.supply.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneUsedrAddress;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

// 地址适配器
public class LocalAddressAdapter extends BaseAdapter {
	final LocalDianPingLocatFragment fragment;

	public LocalAddressAdapter(LocalDianPingLocatFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public Object getItem(int position) {
		return getAddressAt(position);
	}

	@Override
	public int getCount() {
		// Adds one row for the header, so 3 addresses give 4 rows, and a null list gives only the
		// header.
		return fragment.addresses == null ? 1 : fragment.addresses.size() + 1;
	}

	public StoneUsedrAddress getAddressAt(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types make recycling hand each row a view of its own layout, so a header view
		// is never reused for an address row.
		return 2; // 两种类型
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (getItemViewType(position) == 1) {
			if (convertView == null) {
				LayoutInflater flater = fragment.getActivity()
						.getLayoutInflater();
				convertView = flater.inflate(R.layout.list_item_auth_location,
						null);
			}

			TextView nameView = (TextView) ViewFinder.findCachedView(convertView,
					R.id.name);
			TextView addressView = (TextView) ViewFinder.findCachedView(convertView,
					R.id.address);
			View selectView = (View) ViewFinder.findCachedView(convertView,
					R.id.selectView);
			// Positions are shifted by one for the header, so position 3 shows addresses[2].
			StoneUsedrAddress addr = fragment.addresses.get(position - 1);
			String name = addr.getName();
			// Only the text before the first '(' is shown, so 'Station(North Exit)' becomes
			// 'Station'. The selection check below compares against this shortened text.
			int bracketIndex = name.indexOf("(");
			if (bracketIndex != -1) {
				nameView.setText(name.substring(0, bracketIndex));
			} else {
				nameView.setText(name);
			}

			addressView.setText(addr.getAddress());
			// An empty address hides the second line. This is how the current-location entry,
			// inserted with an empty address, shows as a name only.
			addressView.setVisibility(addr.getAddress().equals("") ? View.GONE
					: View.VISIBLE);
			selectView
					.setVisibility(fragment.selectedLocation != null
							&& fragment.selectedLocation.equals(nameView
									.getText().toString()) ? View.VISIBLE
							: View.GONE);
			convertView.setOnClickListener(new LocalAddressClickListener(this,
					addr));
		}

		if (getItemViewType(position) == 0) {// 第一行，显示所在位置
			if (convertView == null) {
				LayoutInflater flater = fragment.getActivity()
						.getLayoutInflater();
				convertView = flater.inflate(
						R.layout.list_item_dian_ping_no_borders, null);
			}

			View selectView = (View) ViewFinder.findCachedView(convertView,
					R.id.selectView);
			// The header is marked when selectedLocation is null or empty, the case the row check
			// above never marks.
			selectView
					.setVisibility(fragment.selectedLocation == null
							|| fragment.selectedLocation.equals("") ? View.VISIBLE
							: View.GONE);
			convertView.setOnClickListener(new LocalAddNewClickListener(this));
		}
		return convertView;
	}

}
