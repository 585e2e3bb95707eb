/*
 * Closes the chat history screen by finishing the activity when the close control is clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ChatHistoryCloseClickListener implements View.OnClickListener{

    final ChatHistoryActivity activity;

    ChatHistoryCloseClickListener(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
         this.activity.finish();
    }
}
