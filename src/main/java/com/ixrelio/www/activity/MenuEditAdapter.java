package com.ixrelio.www.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/**
 * One row per home menu, ticked when the menu is shown on the managed-stock page.
 */
class MenuEditAdapter extends BaseAdapter {
	final MenuEditActivity activity;

	MenuEditAdapter(MenuEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.menuNames.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.menuNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
		}
		CheckedTextView textView = (CheckedTextView) view.findViewById(android.R.id.text1);
		textView.setText(activity.menuNames.get(position));
		textView.setChecked(activity.checkedStates.get(position));
		return view;
	}
}
