/*
 * Opens the password retrieval screen for a result with request code 0, so its result comes back
 * to the login activity's onActivityResult.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.sysmgr.RetrievePasswordActivity;

class SuggestRetrievePasswordClickListener
        implements View.OnClickListener {

    final SuggestUserLoginActivity activity;

    SuggestRetrievePasswordClickListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, RetrievePasswordActivity.class);

        activity.startActivityForResult(intent, 0);
    }
}
