/*
 * Holds the title, icon and container views of one storehouse row, so that StorehouseAdapter can
 * bind a recycled row without looking them up again.
 */
package com.ixrelio.www.basicdata.store;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class StorehouseViewHolder {
	final StorehouseActivity activity;
	
	TextView title;
	ImageView icon;
	RelativeLayout container;

	public StorehouseViewHolder(StorehouseActivity activity, TextView title, ImageView icon, 
			RelativeLayout relativeLayout) {
		this.activity = activity;
		this.title = title;
		this.icon = icon;
		container = relativeLayout;
	}
}
