/*
 * Merges a loaded page of inquiries into InquireActivity's list, then updates the adapter, the
 * toasts and the refresh flags.
 */
package com.ixrelio.www.activity;

import com.ixrelio.www.model.InquryBean;
import com.ixrelio.www.utils.InquiryListCallback;

import java.util.ArrayList;

class InquireDataCallback implements InquiryListCallback {
	final InquireActivity activity;

	InquireDataCallback(InquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ArrayList<InquryBean> inquiries) {
		activity.pullListView.onRefreshComplete();
		// A null list only stops the spinner; the flags and the progress view stay as they were.
		if (inquiries != null) {
			if (activity.isLoadingMore && inquiries.size() == 0) {
				activity.toast("没有更多了");

			}
			// The list is replaced unless this is a load-more without a refresh: isLoadingMore
			// true with isRefreshing false appends, while any refresh or first load clears the
			// list first.
			if (activity.isRefreshing) {
				activity.inquiries.clear();
			}
			if (!activity.isLoadingMore) {
				activity.inquiries.clear();
			}
			activity.inquiries.addAll(inquiries);

			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			if (activity.isRefreshing) {
				activity.toast("刷新成功");
			}

			activity.dismissProgressView();

			// The flags are reset last, so the checks above still see what kind of request this
			// was.
			activity.isLoadingMore = false;
			activity.isRefreshing = false;
		}
	}

	@Override
	public void onFailure(String message) {
		// On failure the refresh spinner is stopped and the flags are reset.
		activity.pullListView.onRefreshComplete();
		activity.isLoadingMore = false;
		activity.isRefreshing = false;
		if (message != null) {
			activity.toast(message);
		}
		activity.dismissProgressView();
	}
}
