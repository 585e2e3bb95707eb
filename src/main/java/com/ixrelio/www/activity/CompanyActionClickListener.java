/*
 * Opens the company info page by passing the click to BecomeCompanyActivity.openInfoPage.
 */
package com.ixrelio.www.activity;

import android.view.View;

class CompanyActionClickListener implements View.OnClickListener{

    final BecomeCompanyActivity activity;

    CompanyActionClickListener(BecomeCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openInfoPage();
    }
}
