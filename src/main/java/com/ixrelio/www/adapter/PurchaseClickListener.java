/*
 * Click handler that opens the purchase detail for the row position it was created with, through
 * openDetail.
 */
package com.ixrelio.www.adapter;

import android.view.View;

class PurchaseClickListener implements android.view.View.OnClickListener
{
    final int position;
    final PurchaseListAdapter owner;

    PurchaseClickListener(PurchaseListAdapter purchaselistadapter, int i)
    {
        owner = purchaselistadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        owner.openDetail(position);
    }
}
