/*
 * Handles the trial-start reply. Success reloads VIP info and, if the fragment is still attached,
 * switches the home screen to tab 1. Failure shows the server error through the host activity,
 * also only when attached. The casts require the host activity to be a HomeActivity and a
 * BasicActivity respectively.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.utils.DataSync;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class StockTrialResponseHandler implements ResponseListener {

    final StockIntroduceTrialClickListener listener;

    StockTrialResponseHandler(StockIntroduceTrialClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ResponseData data) {
        if (data.success) {
            DataSync.getInstance().fetchVipInfo();
            if (listener.fragment.isAdded()) {
                ((HomeActivity) listener.fragment.getActivity()).selectTab(1, false);
            }
        } else {
            if (listener.fragment.isAdded()) {
                ((BasicActivity) listener.fragment.getActivity()).onErrorResult(data.errorCode);
            }
        }
    }
}
