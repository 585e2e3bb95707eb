/*
 * Callback through which a group list asks whether a group is joined and reports share clicks.
 */
package com.ixrelio.www.adapter;

import android.graphics.drawable.Drawable;

import com.ixrelio.contentobj.HxGroupHeader;

public interface GroupActionListener {
	/** 群组是否已加入 */
	public boolean isJoined(String groupId);

	public void onShareClicked(Drawable drawable, HxGroupHeader group);
}
