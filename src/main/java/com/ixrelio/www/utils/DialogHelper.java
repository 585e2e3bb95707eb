/*
 * Builds a dialog from a DialogViewProvider: it inflates the provider's layout, puts it in a
 * themed Dialog at 90% of screen width that closes on an outside touch, then calls bindView and
 * onDialogReady in that order. The dialog is returned without being shown.
 */
package com.ixrelio.www.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dortevo.framework.util.ScreenUtils;

public final class DialogHelper {

    public static Dialog showDialog(Activity activity, DialogViewProvider dvp) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View popupVIew = inflater.inflate(dvp.getLayoutId(), null);
        // dialog theme style resource
        Dialog dialog = new Dialog(activity, 2131362153);
        dialog.addContentView(popupVIew, new ViewGroup.LayoutParams(getDialogWidth(activity), ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);
        dvp.bindView(popupVIew, dialog);
        dvp.onDialogReady(dialog);
        return dialog;
    }

    private static int getDialogWidth(Activity activity) {
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 9720 / 10 =
        // 972.
        return ScreenUtils.getScreenWidth(activity) * 9 / 10;
    }

}
