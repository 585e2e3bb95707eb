/*
 * Opens BecomeCompanyActivity for the logged-in user, but only if that user is not already
 * authoring; otherwise a tap does nothing.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.activity.BecomeCompanyActivity;
import com.ixrelio.www.model.StoneUser;

/**
 * Name：BecomeCompanyClickListener <br/>
 */
class BecomeCompanyClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    BecomeCompanyClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StoneUser user = fragment.getBasicActivity().getCurrentLoginUser();
        if (!user.isAuthoring()) {
            Intent intent = new Intent(fragment.getActivity(), BecomeCompanyActivity.class);
            // The extra is true only when getIntactRate() is positive: a rate of 0 gives false and
            // a rate of 1 gives true.
            intent.putExtra("ISOFFICEAUTHEN", user.getIntactRate() > 0);
            fragment.startActivity(intent);
        }
    }

}
