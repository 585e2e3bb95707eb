package com.ixrelio.www.activity;

import com.ixrelio.www.utils.ResultCallback;

/**
 * Toasts the server message; a success also refreshes the detail view so the change shows.
 */
class ToastCallback implements ResultCallback {
    final NewsActivity activity;

    ToastCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.toast(result);
        activity.detailView.refresh();
    }

    @Override
    public void onError(String result) {
        // A null error message shows nothing.
        if (result != null) {
            activity.toast(result);
        }
    }
}
