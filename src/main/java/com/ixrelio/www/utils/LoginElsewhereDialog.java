package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

/**
 * The login-elsewhere warning: it can only be left through its confirm button.
 */
class LoginElsewhereDialog implements DialogViewProvider {
    final BasicActivity activity;

    LoginElsewhereDialog(BasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_status;
    }

    @Override
    public void bindView(View view, Dialog dialog) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("下线通知");
        ((TextView) view.findViewById(R.id.tv_Msg)).setText("您的账号已在其他设备登录，如非本人操作，请尽快修改密码。");
        TextView confirmButton = (TextView) view.findViewById(R.id.tv_ok);
        confirmButton.setText("确定");
        view.findViewById(R.id.tv_cancel).setVisibility(View.INVISIBLE);
        confirmButton.setOnClickListener(new LoginElsewhereConfirmListener(activity, dialog));
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
}
