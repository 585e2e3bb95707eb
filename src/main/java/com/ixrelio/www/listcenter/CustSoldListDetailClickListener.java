/*
 * Opens the cost detail for a tapped cost row, then calls overridePendingTransition with its
 * animation pair; taps on the last row are ignored.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class CustSoldListDetailClickListener implements OnItemClickListener {
    final CustSoldListActivity activity;

    CustSoldListDetailClickListener(CustSoldListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The last position, size minus one, is the row whose swatch the cost adapter hides, so it
        // opens nothing; with 5 records, position 4 is skipped.
        if (position != this.activity.costRecords.size() - 1) {
            this.activity.openCostDetail(position);
            this.activity.overridePendingTransition(2131034167, 2131034166);
        }
    }
}
