/*
 * Checks the username field when focus changes on the registration form. A name of 6 or more
 * characters starts a server existence check when focus leaves, an empty field hides the status,
 * and other cases show a too-short note. On leaving focus, a trimmed length of 1 to 5 also raises
 * a toast.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class RegisterFocusListener implements View.OnFocusChangeListener {
    final RegisterFragment fragment;

    RegisterFocusListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The server check needs focus lost and more than 5 characters; for example "abcdef" (6)
        // runs checkUsernameExists.
        if (!hasFocus && !fragment.usernameInput.getText().toString().equals("")
                && fragment.usernameInput.length() > 5) {
            fragment.checkUsernameExists();
        } else if (fragment.usernameInput.length() == 0) {
            fragment.statusText.setVisibility(View.GONE);
        } else {
            fragment.statusText.setVisibility(View.VISIBLE);
            fragment.statusText.setText("位数不足");
        }

        if (!hasFocus) {
            // The toast uses the trimmed length, so "  ab  " counts as 2, while the branch above
            // uses the raw length of 6.
            int length = fragment.usernameInput.getText().toString().trim().length();
            boolean userLengthError = !hasFocus && (length < 6 && length != 0);
            if (userLengthError) {
                fragment.showToast("用户名不能小于6位");
            }
        }
    }
}
