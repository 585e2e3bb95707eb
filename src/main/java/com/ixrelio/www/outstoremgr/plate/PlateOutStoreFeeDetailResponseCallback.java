/*
 * Completes a fee deletion started by the fee list adapter. The progress view is hidden on both
 * outcomes. On success, onFeeDeleteResult receives the reply together with the row position
 * captured when the request was sent.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class PlateOutStoreFeeDetailResponseCallback extends VolleyResponseHandler {
    /**
     * The index of the fee row whose deletion this reply answers, fixed when the request starts.
     */
    final int position;
    final PlateOutStoreFeeListAdapter owner;

    PlateOutStoreFeeDetailResponseCallback(PlateOutStoreFeeListAdapter owner, Context context, int position) {
        super(context);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(String result) {
        this.owner.activity.dismissProgressView();
        this.owner.activity.onFeeDeleteResult(this.position, result);
    }
    @Override
    public void errorMessage(ErrorResult err) {
        this.owner.activity.dismissProgressView();
    }
}
