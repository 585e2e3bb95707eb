/*
 * Sends the typed comment for the item at currentPosition. It rejects blank input, hides the
 * keyboard, shows progress, picks the reply target, closes and clears the popup, then posts
 * through ServerApi.addComment.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.api.ServerApi;

import com.ixrelio.www.api.AppSettings;

class SendCommentClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;

    SendCommentClickListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The text is trimmed, so input made only of whitespace counts as empty.
        String inputContent = this.fragment.replyInput.getText().toString().trim();
        if (inputContent.length() == 0) {
            this.fragment.showToast("评论内容不能为空");
            return;
        }
        AppSettings.getInstance().hideKeyboard(this.fragment.getActivity());
        this.fragment.activity.showProgressView();
        String key = this.fragment.supplies.get(this.fragment.currentPosition).getCommentKey();
        // "0" is the reply id for a top-level comment. When isReplying is true, the id of the
        // comment at currentCommentPosition is used instead.
        String replyId = "0";
        if (this.fragment.isReplying) {
            // This requires commentMap to hold a list for this key that has an entry at
            // currentCommentPosition.
            replyId = this.fragment.commentMap.get(key).get(this.fragment.currentCommentPosition).getCommentId();
        }
        this.fragment.replyPopup.dismiss();
        this.fragment.replyInput.setText("");
        ServerApi.getInstance().addComment(inputContent, key, replyId, new SendCommentCallback(this));
    }
}
