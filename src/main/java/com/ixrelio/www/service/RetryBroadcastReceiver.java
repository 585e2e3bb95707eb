/*
 * Restarts a failed upload when its notification's retry button is pressed. The broadcast carries
 * only a notification id, which selects the saved upload inputs in the service's pendingRetries.
 * The service's type and id are set before startUpload, so progress and result go to that same
 * notification again.
 */
package com.ixrelio.www.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

class RetryBroadcastReceiver extends BroadcastReceiver {

    final ImageUploadService service;
    RetryBroadcastReceiver(ImageUploadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("notification_retry".equals(intent.getAction())) {
            // A missing extra defaults to 0; an id with no stored entry ends here without any
            // upload.
            int notifyNum = intent.getIntExtra("notifyNum", 0);
            Intent retry = service.pendingRetries.get(notifyNum);
            if (retry == null) {
                return;
            }
            int taskType = retry.getIntExtra("taskType", 0);
            String messageStr = retry.getStringExtra("messageStr");
            String location = retry.getStringExtra("location");
            String stoneItem = retry.getStringExtra("stoneItem");
            ArrayList<String> mSelectedImage = retry.getStringArrayListExtra("mSelectedImage");
            service. updateProgress(0, taskType, notifyNum);
            service.setUploadType(taskType);
            service.setNotifyId(notifyNum);
            service.startUpload(messageStr, location, stoneItem, mSelectedImage);
        }
    }
}
