/*
 * Adapter over the contact activity's parallel lists names, phones and photos, one row per entry.
 * It highlights the row at selectedIndex and gives each row's action view a listener that selects
 * it.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

class ContactListAdapter extends BaseAdapter {

	final ContactActivity activity;

	ContactListAdapter(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count comes from names alone, so phones and photos need at least as many entries, or
		// getView throws IndexOutOfBoundsException.
		return activity.names.size(); 
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	
	@SuppressLint("InflateParams") @Override
	public View getView(int position, View view, ViewGroup arg2) {
		ContactViewHolder holder;
		
		// Only new rows are inflated and searched for their children. Recycled rows reuse the
		// ContactViewHolder kept in their tag.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.item_constact, null);

			ImageView avatar = (ImageView)view.findViewById(R.id.ivIcon);
			TextView name = (TextView)view.findViewById(R.id.tvNickName);
			TextView phone = (TextView)view.findViewById(R.id.tvUnitName);
			TextView action = (TextView)view.findViewById(R.id.tvPay);
			
			view.setTag(
				new ContactViewHolder(activity,
					avatar,
					name, 
					phone, 
					action));
		}
		
		holder = (ContactViewHolder) view.getTag();
		holder.avatar.setImageBitmap(activity.photos.get(position));
		holder.nameView.setText(activity.names.get(position));
		holder.detailView.setText(activity.phones.get(position));
		// The old listener is dropped and replaced below with one for this position, because a
		// recycled row may still carry another position's listener.
		holder.actionView.setOnClickListener(null);
		// Only the row equal to selectedIndex shows as selected. For example, selectedIndex 2
		// highlights the third row.
		holder.actionView.setSelected(position == activity.selectedIndex);
		
		holder.actionView.setOnClickListener(
		    new ContactSelectClickListener(this, position));
		return view;
	}
}
