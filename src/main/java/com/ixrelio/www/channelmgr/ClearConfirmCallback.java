/*
 * Relays the text typed into the clear-stock input dialog to ParentDetailActivity.clearStock,
 * which hashes it and sends the request.
 */
package com.ixrelio.www.channelmgr;

import com.ixrelio.www.utils.TextCallback;

class ClearConfirmCallback implements TextCallback {

    final ParentDetailActivity activity;

    ClearConfirmCallback(ParentDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(String text) {
        activity.clearStock(text);
    }
}
