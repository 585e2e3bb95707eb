/*
 * Leaves the authority screen with result code 1 and an empty intent, then applies a
 * slide-to-right exit transition.
 */
package com.ixrelio.www.sysmgr;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.R;

class AuthorityExitListener implements View.OnClickListener {
    final AuthorityActivity activity;

    AuthorityExitListener(AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The result is set before finish so the caller receives code 1; overridePendingTransition
        // comes right after finish so the custom animation replaces the default one.
        activity.setResult(1, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_still, R.anim.slide_to_right);
    }
}
