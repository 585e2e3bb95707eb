/*
 * Holds a contact row's avatar, name, detail and action views. Stored in the row's tag, it lets
 * ContactListAdapter rebind a recycled row without repeating findViewById lookups.
 */
package com.ixrelio.www.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
	final ContactActivity activity;
	ImageView avatar;
    TextView nameView;
    TextView detailView;
    TextView actionView;
	
	public ContactViewHolder(ContactActivity activity, ImageView avatar,
            TextView tvName, TextView tvPhone, TextView tvSelect) {
		this.activity = activity;
	    this.avatar = avatar;
        this.nameView = tvName;
        this.detailView = tvPhone;
        this.actionView = tvSelect;
    }
}
