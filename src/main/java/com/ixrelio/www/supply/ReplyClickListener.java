/*
 * Opens the comment input for a new comment on an item. It clears the reply flag, text and hint,
 * shows the reply popup at the bottom, raises the keyboard, and scrolls the item into view.
 */
package com.ixrelio.www.supply;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.ixrelio.www.api.AppSettings;

class ReplyClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;
    /**
     * The clicked item's top y coordinate, used to compute the scroll offset.
     */
    final int itemTop;
    final int itemPosition;

    ReplyClickListener(SupplyInfoFragment fragment, int itemTop, int itemPosition) {
        this.fragment = fragment;
        this.itemTop = itemTop;
        this.itemPosition = itemPosition;
    }

    public void onClick(View v) {
        // False means a new comment rather than a reply, so SendCommentClickListener sends replyId
        // "0".
        this.fragment.isReplying = false;
        this.fragment.praisePopup.dismiss();
        this.fragment.replyInput.setText("");
        this.fragment.replyInput.setHint("");
        this.fragment.replyPopup.showAtLocation(this.fragment.getView(), Gravity.BOTTOM, 0, 0);
        AppSettings.getInstance().showKeyboard(this.fragment.getActivity());
        // Keep the commented item visible above the comment input
        int offset = (this.fragment.recyclerView.getHeight() - this.itemTop) - this.fragment.getKeyboardHeight();
        ((LinearLayoutManager) this.fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(this.itemPosition, offset);
    }
}
