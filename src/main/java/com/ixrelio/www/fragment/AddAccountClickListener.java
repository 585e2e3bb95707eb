/*
 * Opens the role-adding flow through the fragment's openAddRoleActivity on any click of the bound
 * view.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class AddAccountClickListener implements View.OnClickListener {
    final AddAccountFragment fragment;

    AddAccountClickListener(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    public void onClick(View v) {
        this.fragment.openAddRoleActivity();
    }
}
