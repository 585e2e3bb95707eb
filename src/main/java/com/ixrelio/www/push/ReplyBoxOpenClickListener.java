/*
 * Opens the comment box for a new top-level comment. It dismisses the popup, and only after
 * verification passes does it clear reply state, empty the input, set a plain comment hint and
 * toggle the keyboard.
 */
package com.ixrelio.www.push;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.ixrelio.www.utils.VerifyUtils;

class ReplyBoxOpenClickListener implements OnClickListener {
    final SupplyAndDemmandNoteItemActivity activity;

    ReplyBoxOpenClickListener(SupplyAndDemmandNoteItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before verification, so the popup closes even when the check fails.
        activity.popupWindow.dismiss();
        // 必须经过检验，才可以编辑
        if (VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), activity)) {
            // Resets any reply begun by tapping a comment row, which sets isReplying to true and
            // puts the target's name in the hint.
            activity.isReplying = false;
            activity.commentInput.setText("");
            activity.commentInput.setHint("请输入评论内容");
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
