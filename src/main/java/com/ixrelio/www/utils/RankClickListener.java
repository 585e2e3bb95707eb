/*
 * On click, sends the set-to-top request for the owner's supply or purchase kind; its result goes
 * to the owner's callback.
 */
package com.ixrelio.www.utils;

import android.view.View;

class RankClickListener implements View.OnClickListener {
    final RankResponseHandler owner;

    RankClickListener(RankResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        RankUtils.setToTop(owner.isSupply, owner.callback);
    }
}
