/*
 * Handles the popup's edit item. It opens the edit dialog for the value at selectedValuePosition
 * and then closes the edit/delete popup.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.view.View;

//弹出编辑界面的点击事件
class EditClickListener implements View.OnClickListener {

    final DataDictionaryActivity activity;

    EditClickListener(DataDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editValue();
        activity.popupWindow.dismiss();//点击编辑后，编辑删除悬浮框关闭
    }
}
