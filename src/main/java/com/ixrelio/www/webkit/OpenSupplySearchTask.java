/*
 * Opens SupplyAndPurchaseActivity with the search text and an int type as the SEARCH_TEXT and TYPE
 * extras; neither is checked, so a null search text is passed on as a null extra.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.www.supply.SupplyAndPurchaseActivity;

final class OpenSupplySearchTask implements Runnable {

    final String searchText;
    final int type;
    final JsInterationCompat jsInterationCompat;

    OpenSupplySearchTask(JsInterationCompat jsInterationCompat, String searchText, int type) {
        this.jsInterationCompat = jsInterationCompat;
        this.searchText = searchText;
        this.type = type;
    }

    @Override
    public void run() {

        final Intent args = new Intent(jsInterationCompat.context, SupplyAndPurchaseActivity.class);
        args.putExtra("SEARCH_TEXT", searchText);
        args.putExtra("TYPE", type);
        jsInterationCompat.activity.startActivity(args);
    }
}
