/*
 * Takes a role choice as a display name and an id string, shows the name in the role label and
 * stores the ids on the fragment.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.www.utils.TwoStringCallback;

class AddAccountSelectionListener implements TwoStringCallback {
    final AddAccountFragment fragment;

    AddAccountSelectionListener(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    public void onClick(String postName, String postIds) {
        this.fragment.roleText.setText(postName);
        this.fragment.roleIds = postIds;
    }
}
