/*
 * Row click handler that opens the edit screen for the user bound to its row when that row's
 * action button is tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.www.model.StoneUser;

class SearchUserActionListener implements View.OnClickListener {

    final SearchUserAdapter adapter;
    final StoneUser user;

    SearchUserActionListener(SearchUserAdapter adapter, StoneUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.openEditUser(user);
    }
}
