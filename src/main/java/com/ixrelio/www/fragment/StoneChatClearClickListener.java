/*
 * Empties the chat search field's existing text in place when the clear button is tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class StoneChatClearClickListener implements View.OnClickListener {

    final StoneChatFragment fragment;

    StoneChatClearClickListener(StoneChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEdit.getText().clear();
    }
}
