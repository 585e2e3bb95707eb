/*
 * Fills the account and password fields from the tapped saved account and then closes the popup.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneHistoryUserTable;

class SuggestHistoryItemClickListener
        implements AdapterView.OnItemClickListener {

    final SuggestUserLoginActivity activity;

    SuggestHistoryItemClickListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Position is used as it is, with no minus-one offset, unlike the search and news lists.
        StoneHistoryUserTable table = (StoneHistoryUserTable) activity.historyUsers.get(position);

        activity.accountInput.setText(table.getUserCode());

        activity.passwordInput.setText(table.getPassword());

        activity.historyPopup.dismiss();
    }
}
