/*
 * Click handler for a group row's button that hands the group and the avatar ImageView's drawable
 * to the adapter's GroupActionListener; the drawable is read at click time, so it reflects any
 * image loaded since binding.
 */
package com.ixrelio.www.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ixrelio.contentobj.HxGroupHeader;

class GroupShareClickListener implements View.OnClickListener {
	final GroupHeaderAdapter owner;
	final ImageView imageView;
	final HxGroupHeader header;

	GroupShareClickListener(GroupHeaderAdapter owner, ImageView imageView, HxGroupHeader header) {
		this.owner = owner;
		this.imageView = imageView;
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		Drawable drawable = imageView.getDrawable();
		owner.listener.onShareClicked(drawable, header);
	}
}
