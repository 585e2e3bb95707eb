/*
 * Opens the income detail for a tapped income row, then calls overridePendingTransition with its
 * animation pair.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class CustSoldListEntryClickListener implements OnItemClickListener {
    final CustSoldListActivity activity;

    CustSoldListEntryClickListener(CustSoldListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions are checked against incomeRecords, matching the income adapter. The last
        // position, whose swatch that adapter hides, opens nothing, so with 3 records only
        // positions 0 and 1 respond.
        if (position != this.activity.incomeRecords.size() - 1) {
            this.activity.openIncomeDetail(position);
            this.activity.overridePendingTransition(2131034167, 2131034166);
        }
    }
}
