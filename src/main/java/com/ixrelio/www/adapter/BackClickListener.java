package com.ixrelio.www.adapter;

import android.widget.Toast;

import com.hyphenate.exceptions.HyphenateException;

/**
 * Runs on the UI thread after a failed decline. It closes the progress dialog and shows the SDK
 * error text.
 */
class BackClickListener implements Runnable {
    final OnRefreshListener listener;
    final HyphenateException exception;

    BackClickListener(OnRefreshListener listener, HyphenateException exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();
        Toast.makeText(listener.adapter.context, "拒绝失败" + exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
