// Stand-in for the QQ SDK: tells a listener, on the main thread, that the request was cancelled.
package com.tencent.tauth;

class CancelRunnable implements Runnable {
    private final IUiListener listener;

    CancelRunnable(IUiListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onCancel();
    }
}
