/*
 * Reacts to pull gestures on the chat list. A pull in either direction stamps the loading header
 * with the current date and time, and only a pull down asks the chat fragment to schedule a list
 * refresh.
 */
package com.ixrelio.www.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    ChatRefreshListener(StoneChatFragment chatFragment) {
        fragment = chatFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label is built from the application context and shows the moment of the pull as an
        // abbreviated date and time.
        String label = DateUtils.formatDateTime(fragment.getActivity()
                .getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        fragment.scheduleRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.getActivity()
                .getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // A pull up only updates the label and does not end the pull state in this method.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }

    final StoneChatFragment fragment;

}
