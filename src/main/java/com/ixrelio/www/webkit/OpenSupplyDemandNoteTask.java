/*
 * Opens SupplyAndDemmandNoteItemActivity with the list id and type from supplyParams as the
 * LIST_ID and TYPE extras. The intent is built on the context field but started from the activity
 * field. supplyParams must be non-null, because its fields are read when the task runs.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.www.model.HtmlSupplyAndPurchaseParams;
import com.ixrelio.www.push.SupplyAndDemmandNoteItemActivity;

final class OpenSupplyDemandNoteTask implements Runnable {

    final HtmlSupplyAndPurchaseParams supplyParams;
    final JsInterationCompat jsInterationCompat;

    OpenSupplyDemandNoteTask(JsInterationCompat jsInterationCompat, HtmlSupplyAndPurchaseParams supplyParams) {
        this.jsInterationCompat = jsInterationCompat;
        this.supplyParams = supplyParams;
    }

    @Override
    public void run() {
        final Intent args = new Intent(jsInterationCompat.context, SupplyAndDemmandNoteItemActivity.class)
                .putExtra("LIST_ID", supplyParams.listId)
                .putExtra("TYPE", supplyParams.type);
        jsInterationCompat.activity.startActivity(args);
    }
}
