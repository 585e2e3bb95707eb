/*
 * Opens the agreement screen from the registration fragment, building the intent from the
 * fragment's host activity and starting it through the fragment.
 */
package com.ixrelio.www.sysmgr;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener {
    final RegisterFragment fragment;

    AgreementClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), AgreementActivity.class));
    }
}
