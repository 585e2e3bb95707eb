/*
 * Copies the comment's text to the system clipboard as plain text labelled "clipData" when the
 * view is clicked.
 */
package com.ixrelio.www.supply;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.ixrelio.contentobj.StoneCommentInfo;

class CopyCommentClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;
    final StoneCommentInfo comment;

    CopyCommentClickListener(SupplyInfoFragment fragment, StoneCommentInfo comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    /**
     * This replaces the clipboard's primary clip. The fragment must be attached, because
     * getActivity() provides the clipboard service.
     */
    public void onClick(View v) {
        ((ClipboardManager) fragment.getActivity().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipData", this.comment.getComment()));
    }
}
