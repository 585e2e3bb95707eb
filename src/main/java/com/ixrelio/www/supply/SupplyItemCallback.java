/*
 * Item-view click callback that opens the detail view for the clicked position via openNoteDetail.
 */
package com.ixrelio.www.supply;

import android.view.View;

class SupplyItemCallback implements OnItemViewClickListener {
    final SupplyInfoFragment fragment;

    SupplyItemCallback(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemViewClick(View view, int position) {
        this.fragment.openNoteDetail(position);
    }
}
