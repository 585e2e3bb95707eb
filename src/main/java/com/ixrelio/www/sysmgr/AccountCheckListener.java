/*
 * Handles the server's answer to a username availability check on the registration form. It stores
 * the answer on the fragment and shows a status line.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class AccountCheckListener implements ResponseListener {
    final RegisterFragment fragment;

    AccountCheckListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            // Only the exact payload "true" marks the name as taken; any other text marks it free.
            // A failed response leaves the earlier flag and status text as they were.
            fragment.usernameExists = responseData.data.equals("true");
            fragment.statusText.setVisibility(View.VISIBLE);
            if (fragment.usernameExists) {
                fragment.statusText.setText("该账号已经注册");
            } else {
                fragment.statusText.setText("该账号可以使用");
            }
        }
    }
}
