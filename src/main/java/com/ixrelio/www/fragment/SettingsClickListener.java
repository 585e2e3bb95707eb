/*
 * Starts SettingsActivity from PersonalFragment on each click, using the fragment's activity as
 * the context and passing no extras.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.settings.SettingsActivity;

/**
 * Name：SettingsClickListener <br/>
 */
class SettingsClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    SettingsClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SettingsActivity.class));
    }

}
