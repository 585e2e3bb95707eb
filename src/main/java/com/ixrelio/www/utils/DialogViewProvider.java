/*
 * Callbacks DialogHelper.showDialog uses: layout id first, then bindView, then onDialogReady.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

public interface DialogViewProvider {

    public int getLayoutId();

    public void bindView(View popupView, Dialog dialog);

    public void onDialogReady(Dialog dialog);

}
