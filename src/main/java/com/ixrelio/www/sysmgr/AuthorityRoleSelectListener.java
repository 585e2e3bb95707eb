/*
 * Reacts to a role chosen in the authority screen's selector. It makes that role current, applies
 * its authorities to the check state and redraws the list.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;
import android.widget.AdapterView;

class AuthorityRoleSelectListener implements AdapterView.OnItemSelectedListener {
    final AuthorityActivity activity;

    AuthorityRoleSelectListener(AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selector position indexes the activity's roles list directly, so the selector's
        // items and roles must stay in the same order.
        activity.currentRole = activity.roles.get(position);
        activity.applyRoleAuthorities();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
