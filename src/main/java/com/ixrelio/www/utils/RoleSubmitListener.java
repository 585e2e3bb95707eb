/*
 * Confirm handler for the role selector. It walks flags and roles in parallel, joining the names
 * of selected roles with spaces and their codes with commas. It hands both strings to the callback
 * and then dismisses the dialog.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

import com.ixrelio.contentobj.StoneRole;

import java.util.ArrayList;

class RoleSubmitListener implements View.OnClickListener {
    final DialogUtils dialogUtils;
    final TwoStringCallback callback;
    final Dialog dialog;
    final ArrayList flags;
    final ArrayList roles;

    RoleSubmitListener(DialogUtils dialogutils, ArrayList arraylist, ArrayList arraylist1, TwoStringCallback twostringcallback, Dialog dialog) {
        dialogUtils = dialogutils;
        flags = arraylist;
        roles = arraylist1;
        callback = twostringcallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String s = "";
        String s1 = "";
        int i = 0;
        int j = 0;
        // The loop runs up to flags.size() and indexes roles by the same position, so roles must
        // be at least as long as flags.
        do {
            if (j >= flags.size())
                break;
            boolean flag = ((Boolean) flags.get(j)).booleanValue();
            if (flag) {
                s = (new StringBuilder()).append(s).append((((StoneRole) roles.get(j)).getRoleName())).append(" ").toString();
                s1 = (new StringBuilder()).append(s1).append((((StoneRole) roles.get(j)).getRoleCode())).append(",").toString();
                i++;
            }
            j++;
        } while (true);
        // 去掉末尾多出的分隔符
        if (i != 0) {
            // Example: flags true, false, true with names A, B, C and codes 1, 2, 3 give "A C "
            // and "1,3," before trimming and "A C" and "1,3" after; with nothing selected, both
            // stay empty.
            s1 = s1.substring(0, s1.length() - 1);
            s = s.substring(0, s.length() - 1);
        }
        if (i == 0) s = "";
        callback.onClick(s, s1);
        dialog.dismiss();
    }
}
