/*
 * Handles the trial button. A logged-out user is sent to the login suggestion screen. A logged-in
 * user for whom isTemOver is false starts the trial on the server, and any other logged-in user
 * gets the VIP command. The trial reply goes to StockTrialResponseHandler.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.ixrelio.www.activity.SuggestUserLoginActivity;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActivityNavigator;

class StockIntroduceTrialClickListener implements View.OnClickListener {

    final StockIntroduceFragment fragment;

    StockIntroduceTrialClickListener(StockIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!DemoHXSDKHelper.getInstance().isLogined()) {
            Intent intent = new Intent(fragment.getActivity(), SuggestUserLoginActivity.class);
            fragment.startActivity(intent);
        } else {
            if (!fragment.vipInfo.isTemOver()) {
                ServerApi.getInstance().startTryJinxiaocun(new StockTrialResponseHandler(this));
            } else {
                ActivityNavigator.openCommand(fragment.getActivity(), "VIP");
            }
        }
    }
}
