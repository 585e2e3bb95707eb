package dortevo.framework.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Readies an activity's screen before a side panel (drawer) opens over it.
 */
public class ActivityUiHelper {

    private static final ActivityUiHelper instance = new ActivityUiHelper();

    private ActivityUiHelper() {
    }

    public static ActivityUiHelper getInstance() {
        return instance;
    }

    /** Hides the soft keyboard, so that it does not cover the panel. */
    public void prepare(Activity activity) {
        View focus = activity.getCurrentFocus();
        View token = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
        }
    }
}
