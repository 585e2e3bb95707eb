/*
 * Handles the popup's delete item. It opens the delete confirmation for the value at
 * selectedValuePosition and then closes the edit/delete popup.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.view.View;

//弹出删除界面的点击事件
class DeleteClickListener implements View.OnClickListener {

    final DataDictionaryActivity activity;

    DeleteClickListener(DataDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The index is left set, because deleteValue and DeleteResponseCallback read it again
        // later.
        activity.confirmDelete();//弹出删除确认框
        activity.popupWindow.dismiss();//点击删除后，编辑删除悬浮框关闭
    }
}
