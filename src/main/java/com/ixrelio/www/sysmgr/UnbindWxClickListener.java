/*
 * On click, shows a progress view and asks the server to set the user's Wid to an empty string.
 * UnbindWxResponse reads the user and activity back from this listener's fields.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;

class UnbindWxClickListener implements View.OnClickListener {
    final EditInfoActivity activity;
    final StoneUser user;

    UnbindWxClickListener(final EditInfoActivity activity, final StoneUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        activity.showProgressView("解绑中...");
        ServerApi.getInstance().userSetWid("", user, new UnbindWxResponse(this, activity));
    }
}
