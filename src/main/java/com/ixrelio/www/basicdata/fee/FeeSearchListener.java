/*
 * Re-runs a local query for fees whose name contains the trimmed search text; for example, "ab"
 * becomes the pattern %ab%. It replaces the activity's list with the result and redraws it. The
 * text is read from the edit box itself rather than from the cs argument.
 */
package com.ixrelio.www.basicdata.fee;

import com.ixrelio.contentobj.StoneFee;
import com.ixrelio.www.adapter.SearchTextWatcher;
import com.ixrelio.www.utils.ActiveRecordHelper;

class FeeSearchListener extends SearchTextWatcher {
    final FeeActivity activity;

    FeeSearchListener(FeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String cs) {
        String s = activity.searchEdit.getText().toString();
        activity.fees = ActiveRecordHelper.getInstance().queryList(StoneFee.class, "feeName like ?", new Object[]{"%" + String.valueOf(s.trim()) + "%"});
        activity.adapter.notifyDataSetChanged();
    }
}
