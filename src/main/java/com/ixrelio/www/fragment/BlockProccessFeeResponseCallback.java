/*
 * Passes the raw response string to the fragment's parseFees. On an error it only dismisses the
 * activity's progress view, so no message is shown and the fee list is not touched.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockProccessFeeResponseCallback extends VolleyResponseHandler {
    final BlockProccessFeeFragment fragment;

    BlockProccessFeeResponseCallback(BlockProccessFeeFragment blockProccessFeeFragment) {
        this.fragment = blockProccessFeeFragment;
    }

    public void onResponse(String response) {
        this.fragment.parseFees(response);
    }

    public void errorMessage(ErrorResult error) {
        this.fragment.getBasicActivity().dismissProgressView();
    }
}
