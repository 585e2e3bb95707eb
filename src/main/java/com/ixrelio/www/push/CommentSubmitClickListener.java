/*
 * Handles comment submission: once every check in the full verify list passes, blank input gets a
 * toast, and any other text is sent and the box cleared.
 */
package com.ixrelio.www.push;

import android.view.View;

import com.ixrelio.www.utils.VerifyUtils;

class CommentSubmitClickListener implements View.OnClickListener {
  
  final SupplyAndDemmandNoteItemActivity activity;

  CommentSubmitClickListener(SupplyAndDemmandNoteItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), activity)) {
      // Trimming is used only for this blank check; the untrimmed text is what gets submitted.
      if (activity.commentInput.getText().toString().trim().equals("")) {
        activity.toast("请输入评论内容！");
      } else {
        activity.submitComment(activity.commentInput.getText().toString());
        activity.commentInput.setText("");
      }
    }
  }
}
