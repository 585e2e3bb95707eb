/*
 * Reports a FavorResultListener outcome on NewsActivity: success toasts the result and reloads the
 * web fragment's page, while an error toasts only when a message is present.
 */
package com.ixrelio.www.activity;

import com.ixrelio.www.utils.FavorResultListener;

class ToastCallback implements FavorResultListener {
    final NewsActivity activity;

    ToastCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.toast(result);
        activity.webFragment.reloadPage();
    }

    @Override
    public void onError(String result) {
        if (result != null) {
            activity.toast(result);
        }
    }
}
