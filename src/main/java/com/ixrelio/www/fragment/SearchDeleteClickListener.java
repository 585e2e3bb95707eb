/*
 * Confirms a user deletion. It shows the progress view, takes the user at the fragment's
 * selectedPosition (set earlier by SearchUserSelectListener) and asks the server to delete that
 * user code, with the reply going to SearchDeleteResponseHandler.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;

class SearchDeleteClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    SearchDeleteClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getBasicActivity().showProgressView();

        final StoneUser user = fragment.users.get(fragment.selectedPosition);
        String userCode = user.getUserCode();
        ServerApi.getInstance().deleteUser(userCode, new SearchDeleteResponseHandler(this, user));
    }
}
