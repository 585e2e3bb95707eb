/*
 * On click, posts a LabelWrapper labelled "hide_rank" to the default EventBus. Any reaction is
 * left to that event's subscribers.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.event.LabelWrapper;

import de.greenrobot.event.EventBus;

class HideRankClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;

    HideRankClickListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        EventBus.getDefault().post(new LabelWrapper("hide_rank"));
    }
}
