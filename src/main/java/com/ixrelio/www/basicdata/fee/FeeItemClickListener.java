/*
 * Handles a tap on a fee row. The position is saved first, so FeeActivity can later apply the edit
 * result at that index. In picker mode the fee code goes back with RESULT_OK (-1). Fees whose
 * office code ends in "null" are refused with a toast, and any other fee opens AddFeeActivity in
 * edit mode with the fee as a parcelable.
 */
package com.ixrelio.www.basicdata.fee;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

class FeeItemClickListener implements AdapterView.OnItemClickListener {
    final FeeActivity activity;

    FeeItemClickListener(FeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        activity.selectedPosition = position;
        if (activity.chooseMode) {
            Intent intent = new Intent();
            intent.putExtra("fee_code", activity.fees.get(position).getFeeCode());
            activity.setResult(-1, intent);
            activity.finish();
        } else if (activity.fees.get(position).getofficeCode().endsWith("null")) {
            activity.toast("系统默认费用项不允许修改和删除");
        } else {
            Intent intent = new Intent(activity, AddFeeActivity.class);
            intent.putExtra("add", false);
            intent.putExtra("fee", (Parcelable) activity.fees.get(position));
            activity.startActivityForResult(intent, activity.editRequestCode);
        }
    }
}
