/*
 * Checks the selected pieces before submitting: if any selected piece is locked, the activity
 * shows its reserved warning instead; otherwise the selection is submitted at once.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.contentobj.StonePlateByPieceTemp;

import java.util.ArrayList;
import java.util.Iterator;

class PlateSubmitClickListener implements View.OnClickListener {

    final PlateSelectByInquiryActivity activity;

    PlateSubmitClickListener(PlateSelectByInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Iterator iterator = activity.selectedPieces.values().iterator();
        ArrayList lockssss = new ArrayList();

        while (iterator.hasNext()) {
            StonePlateByPieceTemp iterator1 = (StonePlateByPieceTemp) iterator.next();
            boolean plate = iterator1.isLock();
            if (plate) {
                lockssss.add(Boolean.valueOf(plate));
            }
        }
        // The list collects only true flags, so its size is the number of locked pieces; an empty
        // selection also goes straight to submit.
        if (lockssss.size() > 0) {
            activity.showReservedWarning();
        } else {
            activity.submitSelection();
        }
    }
}
