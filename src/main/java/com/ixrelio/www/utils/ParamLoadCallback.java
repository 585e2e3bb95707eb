/*
 * Handles the server reply for the cost and loss alert values, created by
 * DialogUtils.showParameterEditor with that dialog's views. Whatever the outcome, it first hides
 * both loading bars and restores both cursors. On success it fills the two fields from the
 * response array. On failure it passes the message to the HomeActivity the dialog was built from.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixrelio.www.activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONException;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class ParamLoadCallback implements ResponseListener {
    final DialogUtils dialogUtils;
    final Context context;
    final EditText et_cost_value;
    final EditText et_loss_value;
    final ProgressBar loss_loading;
    final ProgressBar cost_loading;

    ParamLoadCallback(DialogUtils dialogutils, ProgressBar progressbar, ProgressBar progressbar1, EditText edittext, EditText edittext1, Context context) {
        dialogUtils = dialogutils;
        cost_loading = progressbar;
        loss_loading = progressbar1;
        et_cost_value = edittext;
        et_loss_value = edittext1;
        this.context = context;
    }

    @Override
    public void onResponse(ResponseData responsedata) {
        cost_loading.setVisibility(View.GONE);
        loss_loading.setVisibility(View.GONE);
        et_cost_value.setCursorVisible(true);
        et_loss_value.setCursorVisible(true);
        if (responsedata.success) {
            try {
                // data must be a JSON array whose element 0 holds the cost value and element 1 the
                // loss value. With fewer than two elements, or a missing PARAMETER_VALUE, a
                // JSONException is thrown before any setText and caught below, leaving both fields
                // unchanged.
                JSONArray jsonarray = new JSONArray(responsedata.data);
                double d = jsonarray.getJSONObject(0).getDouble("PARAMETER_VALUE");
                double d1 = jsonarray.getJSONObject(1).getDouble("PARAMETER_VALUE");
                // Cost is divided by 1E09 and loss by 1000000 before formatting. For example,
                // 2500000000 becomes 2.5 and 3000000 becomes 3.0, before the place counts 3 and 2
                // are applied.
                String s = NumberFormatUtil.getInstance().formatNumber(d / 1E09, 3);
                String s1 = NumberFormatUtil.getInstance().formatNumber(d1 / 1000000D, 2);
                et_cost_value.setText(s);
                et_loss_value.setText(s1);
                et_cost_value.setSelection(et_cost_value.getText().toString().length());
                et_loss_value.setSelection(et_loss_value.getText().toString().length());
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        } else
            ((HomeActivity) context).onErrorResult(responsedata.message);
    }
}
