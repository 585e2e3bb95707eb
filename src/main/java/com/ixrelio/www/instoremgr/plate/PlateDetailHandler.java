/*
 * Handler that finishes showing the plate detail screen once a message with what 0 arrives: it
 * hides the progress view, fills the detail via showDetail, then binds listeners.
 */
package com.ixrelio.www.instoremgr.plate;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrelio.www.R;

import java.lang.ref.WeakReference;

class PlateDetailHandler extends Handler {
    /**
     * Held weakly so that a pending message does not keep a closed activity in memory.
     */
    WeakReference<PlateMaterielDetailByTieActivity> activityRef;

    PlateDetailHandler(PlateMaterielDetailByTieActivity paramPlateMaterielDetailByTieActivity) {
        this.activityRef = new WeakReference<>(paramPlateMaterielDetailByTieActivity);
    }

    @Override
    public void handleMessage(Message paramMessage) {
        PlateMaterielDetailByTieActivity localPlateMaterielDetailByTieActivity = this.activityRef.get();
        // Messages for a collected or finishing activity are dropped before any view is touched.
        if ((localPlateMaterielDetailByTieActivity == null) || (localPlateMaterielDetailByTieActivity.isFinishing()))
            return;
        switch (paramMessage.what) {
            case 0:
                localPlateMaterielDetailByTieActivity.findViewById(R.id.plate_detail_progress).setVisibility(View.GONE);
                localPlateMaterielDetailByTieActivity.showDetail();
                localPlateMaterielDetailByTieActivity.bindListeners();
                break;
            default:
                return;
        }
    }
}
