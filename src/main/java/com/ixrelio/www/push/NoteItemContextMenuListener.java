/*
 * Builds the comment context menu. A logged-in user gets a single delete entry (group 0, item id
 * 0, order 1), and a logged-out user gets an empty menu.
 */
package com.ixrelio.www.push;

import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.view.View.OnCreateContextMenuListener;

class NoteItemContextMenuListener implements OnCreateContextMenuListener {
    final SupplyAndDemmandNoteItemActivity activity;

    NoteItemContextMenuListener(SupplyAndDemmandNoteItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
        if (activity.isUserLogin()) {
            menu.add(0, 0, 1, "删除");
        }
    }
}
