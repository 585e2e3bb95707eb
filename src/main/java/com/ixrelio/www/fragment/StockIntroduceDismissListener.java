/*
 * Closes the stock introduction fragment when its close view is tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class StockIntroduceDismissListener implements View.OnClickListener {

    final StockIntroduceFragment fragment;

    StockIntroduceDismissListener(StockIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
