/*
 * Removes every space from the name and puts the cursor where the first space was, e.g. "ab c"
 * becomes "abc" with the cursor at 2.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

// 姓名不能包含空格
class UserNameSpaceWatcher extends SimpleTextWatcher {

    final EditUserActivity activity;

    UserNameSpaceWatcher(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().contains(" ")) {
            int temp = s.toString().indexOf(" ");
            // setText re-runs this watcher, which then finds no space and stops.
            activity.nameEdit.setText(s.toString().replace(" ", ""));
            activity.nameEdit.setSelection(temp);
        }
    }

}
