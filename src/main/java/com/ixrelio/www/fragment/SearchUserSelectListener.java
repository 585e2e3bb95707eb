/*
 * Starts deleting a row's user. The row's position is stored in selectedPosition first because the
 * delete confirmation, its response and the removal animation all read it from there.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.www.model.StoneUser;

class SearchUserSelectListener implements View.OnClickListener {

    final SearchUserAdapter adapter;
    final int position;
    final StoneUser user;

    SearchUserSelectListener(SearchUserAdapter adapter, int position, StoneUser user) {
        this.adapter = adapter;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.selectedPosition = position;
        adapter.fragment.deleteUser(user);
    }
}
