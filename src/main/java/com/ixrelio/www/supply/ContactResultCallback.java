/*
 * Reports the favor call's outcome to the fragment behind the ContactClickListener. Success and
 * error take the same path: toast the message, then refresh the fragment.
 */
package com.ixrelio.www.supply;

import com.ixrelio.www.utils.FavorResultListener;

class ContactResultCallback implements FavorResultListener {
    final ContactClickListener listener;

    ContactResultCallback(ContactClickListener listener) {
        this.listener = listener;
    }

    public void onSuccess(String message) {
        this.listener.fragment.showToast(message);
        this.listener.fragment.refresh();
    }

    /**
     * The fragment refreshes even on error, so the list is reloaded either way.
     */
    public void onError(String message) {
        this.listener.fragment.showToast(message);
        this.listener.fragment.refresh();
    }
}
