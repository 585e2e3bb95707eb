/*
 * Watches the account field of SuggestUserLoginActivity; only afterTextChanged does any work.
 * After each edit it clears the password if the field was emptied while focused. It shows the
 * clear button only while text is present, and passes the text on to highlightInvalidChars.
 */
package com.ixrelio.www.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrelio.www.R;

class SuggestUserSearchWatcher implements TextWatcher {

    final SuggestUserLoginActivity activity;

    /**
     * 账号输入监听
     * 1.账号清空时清除密码
     * 2.切换清除按钮显示
     * 3.无效字符处理
     */
    SuggestUserSearchWatcher(SuggestUserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        final boolean isZero = activity.accountInput.length() == 0;
        // Requiring focus means that emptying the field while it is unfocused leaves the password
        // as it is.
        if (isZero && activity.accountInput.hasFocus()) {
            activity.passwordInput.setText("");
        }
        activity.findViewById(R.id.module_login_suggest_user_remove).setVisibility(isZero ? View.INVISIBLE : View.VISIBLE);
        activity.highlightInvalidChars(s);
    }
}
