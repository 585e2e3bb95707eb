/*
 * Validates the text confirmed in the add-value dialog. A value that already exists under the
 * selected type's code is rejected first, then an empty value; each rejection shows a toast and
 * keeps the dialog open. Otherwise it sends the create request through addValue, shows the
 * progress view and closes the dialog, and AddResponseCallback finishes the add.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.view.View;

import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.TextInputClickListener;

import com.ixrelio.www.api.AppSettings;

class AddValueDialogListener extends TextInputClickListener {

    final DataDictionaryActivity activity;

    AddValueDialogListener(DataDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, String defaultValue) {

    }

    /**
     * 点击添加字典值的对话框监听,判断输入，以及是否添加默认
     */
    @Override
    public void onClick(View v, String value, boolean isOk) {//点击对话框的确定进行检查是否重名和调用添加方法

        //判断字典值是否重复，以及字典值不能为空,先调用存在检查
        if (ActiveRecordHelper.getInstance().existsByTwoFields(StoneDataDictionaryValue.class, "codeValue", "basCodeTypeCode", new String[]{value, activity.tapes.get(activity.selectedTapeIndex).getcodeTape()})) {
            // The duplicate check runs against the local store using the code of the type at
            // selectedTapeIndex.
            activity.toast("已经存在该字典值");
            //点击后不关闭当前框
            AppSettings.getInstance().keepDialogOpen(getDialog());
        } else if (value.equals("")) {
            activity.toast("输入内容不能为空");
            //点击后不关闭当前框
            AppSettings.getInstance().keepDialogOpen(getDialog());
        } else {//成功后进行数据添加，并关闭当前框
            // isOk is forwarded as the new value's default flag, which addValue passes to both the
            // request and AddResponseCallback.
            activity.addValue(value, isOk);
            // The progress view shown here is dismissed by AddResponseCallback when the reply
            // arrives.
            activity.showProgressView();
            AppSettings.getInstance().closeDialog(getDialog());
        }
    }
}
