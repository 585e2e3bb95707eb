/*
 * Handles the delete reply. On success it removes the stored position from the fragment's
 * supplies, toasts, and notifies the adapter of that single removal. On failure the message goes
 * to onErrorResult.
 */
package com.ixrelio.www.supply;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class DeleteResponseListener implements ResponseListener {
    final DeleteClickListener listener;

    DeleteResponseListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public void onResponse(ResponseData response) {
        if (response.success) {
            // The list is changed before notifyItemRemoved, which keeps the adapter's count in
            // step with its data.
            this.listener.fragment.supplies.remove(this.listener.position);
            this.listener.fragment.activity.toast("删除成功");
            this.listener.fragment.adapter.notifyItemRemoved(this.listener.position);
            return;
        }
        this.listener.fragment.getBasicActivity().onErrorResult(response.message);
    }
}
