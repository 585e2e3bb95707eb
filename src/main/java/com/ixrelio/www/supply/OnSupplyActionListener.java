/*
 * Callbacks the supply list raises for user actions on a post: liking, tapping the liker list or
 * one liker's name, tapping or long-pressing the post text or its publisher, and tapping or
 * long-pressing a single comment. commentPos indexes the comment within its post.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.contentobj.StonePraiseInfo;
import com.ixrelio.www.plate.PublishInfo;

import java.util.ArrayList;

public interface OnSupplyActionListener {
	void onPraiseClick(View view, PublishInfo info, int position);
	/**
	 * height carries the row's root view height at the time of the tap.
	 */
	void onPraiseListClick(View view, ArrayList<StonePraiseInfo> list, int position, int height);
	void onPraiseLinkClick(StonePraiseInfo info, int position);
	void onPublishClick(PublishInfo info, int position);
	void onPublishLongClick(PublishInfo info, int position);
	void onPublishUserClick(PublishInfo info, int position);
	void onCommentLongClick(int position, StoneCommentInfo info, int commentPos);
	void onCommentClick(View view, int position, StoneCommentInfo info, int commentPos);
}
