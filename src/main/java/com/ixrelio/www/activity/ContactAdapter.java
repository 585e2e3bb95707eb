/*
 * List adapter for the contact manager's contacts list. It holds no copy of the list: getCount and
 * getContact read activity.contacts on every call, so the activity must call notifyDataSetChanged
 * after changing that list. getView reuses or inflates a row, fills the name and phone text, and
 * asks ImageLoader to put the customer logo into the icon at 64 by 64, with a default placeholder.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

class ContactAdapter extends BaseAdapter {
	final ContactManagerActivity activity;

	ContactAdapter(ContactManagerActivity contactmanageractivity) {
		activity = contactmanageractivity;
	}

	@Override
	public Object getItem(int i) {
		return getContact(i);
	}

	@Override
	public int getCount() {
		return activity.contacts.size();
	}

	public StoneNewContact getContact(int i) {
		return (StoneNewContact) activity.contacts.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so callers look a contact up by position through getContact
		// rather than by id.
		return 0L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		Object obj;
		if (view == null)
			view = activity.getLayoutInflater().inflate(
					R.layout.item_contact_list, null);
		ImageView imageview = (ImageView) ViewFinder.findCachedView(view,
				R.id.iv_icon);
		TextView textview = (TextView) ViewFinder.findCachedView(view,
				R.id.tv_contact_name);
		obj = (TextView) ViewFinder.findCachedView(view, R.id.tv_phone);
		StoneNewContact stonenewcontact = getContact(i);
		textview.setText(stonenewcontact.getContactName());
		((TextView) (obj)).setText(stonenewcontact.getContactPhone());
		ImageLoader.with(activity).setUrl(stonenewcontact.getCustLogo()).placeholder(R.drawable.default_shop).size(64, 64).into(imageview);
		return view;
	}
}
