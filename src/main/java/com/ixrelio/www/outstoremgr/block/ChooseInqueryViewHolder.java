/*
 * Holds one chooser row's child views; ChooseInqueryAdapter.getView fills them once on inflate and
 * stores the holder as the row's tag.
 */
package com.ixrelio.www.outstoremgr.block;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ChooseInqueryViewHolder {
	ChooseInqueryViewHolder(final BlockChooseByInqueryActivity activity) {
		this.activity = activity;
	}

	/**
	 * The activity reference is set at construction and never changed.
	 */
	final BlockChooseByInqueryActivity activity;
	ImageView thumbnail;
	ImageView lockIcon;
	TextView materialNameText;
	TextView userBlockIdText;
	TextView materialTypeText;
	TextView volumeText;
	TextView sizeText;
	TextView unitText;
	TextView inStoreDateText;
	CheckBox checkBox;
}
