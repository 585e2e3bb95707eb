/*
 * Opens NewsActivity on the current office's company page, reading the office from AppSettings
 * again on every click.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.activity.NewsActivity;
import com.ixrelio.www.api.AppSettings;

/**
 * Name：CompanyClickListener <br/>
 */
class CompanyClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    CompanyClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), NewsActivity.class);
        StoneOffice office = AppSettings.getInstance().getStoneOffice(fragment.getActivity());
        // The page address is a fixed base with the office account appended, so office must be
        // non-null here or the click throws.
        intent.putExtra("URL", "http://appapi.company-portal.example/company/index/" + office.getOfficeAccount());
        intent.putExtra("TITLE", office.getOfficeName());
        // Both flags are always set to true for the receiving activity to read.
        intent.putExtra("IS_SELF", true);
        intent.putExtra("isFromCompany", true);
        fragment.getBasicActivity().startActivity(intent);
    }

}
