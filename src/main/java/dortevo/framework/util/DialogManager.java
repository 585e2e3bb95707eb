package dortevo.framework.util;

import android.app.Dialog;

/**
 * Closes the app's dialogs.
 */
public class DialogManager {

    private static final DialogManager instance = new DialogManager();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return instance;
    }

    /** Dismisses the dialog when it is showing. */
    public void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
