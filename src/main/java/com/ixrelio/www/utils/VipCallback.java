package com.ixrelio.www.utils;

import com.ixrelio.www.event.VipDataWrapper;
import com.ixrelio.www.model.VipDataInfo;

import de.greenrobot.event.EventBus;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * Unlike the other callbacks, this saves and posts the event right in the callback, on whatever
 * thread delivers the response. A failed response is counted as done without asking again.
 */
class VipCallback implements ResponseListener {

    final DataSync dataSync;

    VipCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            VipDataInfo vdi = GsonHolder.getGson().fromJson(responseData.data, VipDataInfo.class);
            vdi.save();

            EventBus.getDefault().post(new VipDataWrapper(vdi));

            // Counted only after the save and the event post, so listeners for the completion
            // events can read the new VIP row.
            dataSync.notifyIfDone();

        } else {
            dataSync.notifyIfDone();
        }

    }
}
