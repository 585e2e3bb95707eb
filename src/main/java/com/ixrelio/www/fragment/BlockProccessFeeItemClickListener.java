/*
 * Opens the fee-editing screen for a tapped fee row. It passes the fee list's main id, a
 * non-temporary flag and whether editing is allowed.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;

class BlockProccessFeeItemClickListener implements AdapterView.OnItemClickListener {
    final BlockProccessFeeFragment fragment;

    BlockProccessFeeItemClickListener(BlockProccessFeeFragment blockProccessFeeFragment) {
        this.fragment = blockProccessFeeFragment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), AddInstoreFeeActivity.class);
        // Row positions are offset by one, so row 1 maps to feeList index 0.
        StoneFeeList feeList = (StoneFeeList) this.fragment.feeList.get(position - 1);
        // Editing is allowed unless a main list is present and completed; with no main list,
        // editing is always allowed.
        if (this.fragment.mainList != null) {
            intent.putExtra("edit_enable", !this.fragment.mainList.isCompleted());
        } else {
            intent.putExtra("edit_enable", true);
        }
        intent.putExtra("fee_list_id", feeList.getMainListId());
        intent.putExtra("is_not_temporary", true);
        this.fragment.startActivity(intent);
    }
}
