/*
 * Opens the details screen for the user whose row was tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.www.model.StoneUser;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFragment fragment;

    SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of users indices, so position 1 maps to users index 0.
        StoneUser user = fragment.users.get(position - 1);
        fragment.openUserInfo(user);
    }
}
