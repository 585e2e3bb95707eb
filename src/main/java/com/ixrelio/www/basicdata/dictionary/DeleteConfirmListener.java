/*
 * Acts on the confirm button of the delete dialog, using the office code captured when the dialog
 * opened. The literal "null" blocks deletion with a toast, while any other code starts the server
 * delete and shows the progress view.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.view.View;

//点击删除确认弹窗的确定
class DeleteConfirmListener implements View.OnClickListener {
    final DataDictionaryActivity activity;
    final String code;

    DeleteConfirmListener(DataDictionaryActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code.equals("null"))
            activity.toast("系统类型不能删除");
        else {
            activity.deleteValue();
            activity.showProgressView();
        }
    }
}
