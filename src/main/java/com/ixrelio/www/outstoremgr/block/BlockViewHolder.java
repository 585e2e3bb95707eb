/*
 * Holds the views of one block row, which BlockListAdapter looks up once at inflation and reuses
 * through the row's tag.
 */
package com.ixrelio.www.outstoremgr.block;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class BlockViewHolder {
	final BlockSearchListActivity activity;
	ImageView image;
	ImageView lockIcon;
	TextView materialName;
	TextView userBlockId;
	TextView materialType;
	TextView volume;
	TextView dimensions;
	TextView infoText;
	TextView inStoreDate;
	/**
	 * The adapter swaps this checkbox's listener on every bind, so it always writes to the current
	 * position.
	 */
	CheckBox checkBox;
	TextView remark;

	BlockViewHolder(BlockSearchListActivity activity) {
		this.activity = activity;
	}
}
