/*
 * Handles the server reply to an account check. On success it stores whether the account is valid
 * in the fragment's accountValid flag, hides the progress bar and sets the status text to match.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class AccountVerifyResponseListener implements ResponseListener {
    final AccountVerifyFragment fragment;

    AccountVerifyResponseListener(AccountVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData response) {
        // A failed response changes nothing, so the progress bar and status text stay as they
        // were.
        if (response.success) {
            // Only the exact, case-sensitive string "true" counts as valid; "True" or "1" give
            // false.
            fragment.accountValid = response.data.equals("true");
            fragment.progressBar.setVisibility(View.GONE);
            if (fragment.accountValid) {
                fragment.statusText.setText("账号可用");
            } else {
                fragment.statusText.setText("账号不存在");
            }
        }
    }
}
