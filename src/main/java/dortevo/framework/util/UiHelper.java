package dortevo.framework.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Puts an activity's input state back after the user has sent what they typed.
 */
public class UiHelper {

    private static final UiHelper instance = new UiHelper();

    private UiHelper() {
    }

    public static UiHelper getInstance() {
        return instance;
    }

    /** Hides the soft keyboard and takes the focus off the field being typed in. */
    public void reset(Activity activity) {
        View focus = activity.getCurrentFocus();
        View token = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
        }
        if (focus != null) {
            focus.clearFocus();
        }
    }
}
