/*
 * Callback for the purchase detail load. A success hands the raw response to
 * onPurchaseDetailResult, and a failure turns deletedHint into a retry button.
 */
package com.ixrelio.www.push;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class NoteItemExtraLoadCallback extends VolleyResponseHandler {
    final SupplyAndDemmandNoteItemActivity activity;

    NoteItemExtraLoadCallback(SupplyAndDemmandNoteItemActivity activity,
                              Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onResponse(String value) {
        activity.onPurchaseDetailResult(value);
    }

    @Override
    public void errorMessage(ErrorResult result) {

        // Clearing initialized lets NoteItemReloadClickListener start a new load when the hint is
        // tapped. Unlike the supply callback, a success leaves this flag unchanged.
        activity.initialized = false;
        activity.deletedHint.setBackgroundResource(R.drawable.button_bg_refresh);
        int textColor = activity.getResources().getColor(R.color.theme_black);
        activity.deletedHint.setTextColor(textColor);
        activity.deletedHint.setText("加载失败,点击重试");
    }
}
