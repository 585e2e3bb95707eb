/*
 * Filters the role list as the user types, reloading roles with a SQL LIKE condition and
 * refreshing the adapter.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class RoleSearchWatcher extends SimpleTextWatcher {
    final RoleActivity activity;

    RoleSearchWatcher(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing " adm " becomes "%adm%", which matches any role name containing "adm"; empty text
        // gives "%%", which matches all.
        activity.loadRoles("roleName like ?", "%" + s.toString().trim() + "%");
        activity.adapter.notifyDataSetChanged();
    }
}
