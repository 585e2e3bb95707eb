/*
 * Guards saving a piece selection: if any selected piece is locked, a warning is shown instead of
 * saving.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

import com.ixrelio.contentobj.StonePlateByPieceTemp;

import java.util.ArrayList;
import java.util.Iterator;

class PlateSelectByPieceConfirmListener implements View.OnClickListener {
    final PlateSelectByPieceActivity activity;
    PlateSelectByPieceConfirmListener(PlateSelectByPieceActivity a){
        this.activity=a;
    }
    @Override
    public void onClick(View v) {
        // 检查选中的大板中是否有已锁定的
        Iterator<StonePlateByPieceTemp>
                iterator = activity.selectedPieces.values().iterator();
        // The list only counts locked pieces, so a non-empty list means at least one is locked.
        ArrayList<Boolean> boolList = new ArrayList<Boolean>();
        while (iterator.hasNext()) {
            StonePlateByPieceTemp p = iterator.next();
            boolean b = p.isLock();
            if (b) {
                boolList.add(b);
            }
        }
        // An empty selection has no locked pieces and goes straight to saveSelection.
        if (boolList.size() > 0) {
            activity.showOverwriteWarning();
        } else {
            activity.saveSelection();
        }
    }
}
