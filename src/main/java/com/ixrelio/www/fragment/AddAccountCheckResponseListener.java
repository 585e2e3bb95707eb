/*
 * Handles the server's reply to a check on whether an account name is free. It stores on the
 * fragment whether the name is taken and shows one of two status messages. A failed response
 * leaves both the flag and the label untouched.
 */
package com.ixrelio.www.fragment;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class AddAccountCheckResponseListener implements ResponseListener {
    final AddAccountFragment fragment;

    AddAccountCheckResponseListener(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    public void onResponse(ResponseData response) {
        if (response.success) {
            // Only the exact payload "true" marks the name as taken; any other value, including
            // "True", marks it free.
            this.fragment.accountExists = response.data.equals("true");
            this.fragment.checkStatusText.setVisibility(0);
            if (this.fragment.accountExists) {
                this.fragment.checkStatusText.setText("该账号已经注册");
                return;
            } else {
                this.fragment.checkStatusText.setText("该账号可以使用");
                return;
            }
        }
    }
}
