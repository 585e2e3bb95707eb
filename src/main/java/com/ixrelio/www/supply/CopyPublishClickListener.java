/*
 * Copies the item's publish message to the system clipboard as plain text labelled "clipData" when
 * the view is clicked.
 */
package com.ixrelio.www.supply;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.ixrelio.www.plate.PublishInfo;

class CopyPublishClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;
    final PublishInfo item;

    CopyPublishClickListener(SupplyInfoFragment fragment, PublishInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * This replaces the clipboard's primary clip. The fragment must be attached, because
     * getActivity() provides the service.
     */
    public void onClick(View v) {
        ((ClipboardManager) fragment.getActivity().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipData", this.item.getPublishMessage()));
    }
}
