package com.preference.stoneview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A sheet of buttons that rises from the bottom of the screen, with a cancel button under them.
 * Build it with {@link ActionSheetBuilder} (or {@link #builder}).
 */
public class ActionSheet extends DialogFragment {

    static final String ARG_CANCEL_TITLE = "cancel_title";
    static final String ARG_TITLES = "titles";
    static final String ARG_CANCELABLE = "cancelable";
    static final String ARG_OUTSIDE = "cancelable_outside";

    static final int BUTTON_COLOR = 0xFF1C99E6;
    static final int CANCEL_COLOR = 0xFF373737;

    ActionSheetListener listener;
    /** True until a button other than cancel is chosen. */
    boolean cancelled = true;

    public static ActionSheetBuilder builder(Context context, FragmentManager fragmentManager) {
        return new ActionSheetBuilder(context, fragmentManager);
    }

    static ActionSheet newInstance(String cancelTitle, String[] titles, boolean cancelable,
                                   boolean cancelableOutside) {
        ActionSheet sheet = new ActionSheet();
        Bundle args = new Bundle();
        args.putString(ARG_CANCEL_TITLE, cancelTitle);
        args.putStringArray(ARG_TITLES, titles);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        args.putBoolean(ARG_OUTSIDE, cancelableOutside);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int gap = dp(context, 8);
        panel.setPadding(gap, gap, gap, gap);
        String[] titles = args.getStringArray(ARG_TITLES);
        for (int i = 0; titles != null && i < titles.length; i++) {
            Button button = makeButton(context, titles[i], BUTTON_COLOR);
            button.setOnClickListener(new ActionSheetItemClickListener(this, i));
            panel.addView(button, buttonParams(context, i == 0 ? 0 : 1));
        }
        String cancelTitle = args.getString(ARG_CANCEL_TITLE);
        Button cancel = makeButton(context, cancelTitle == null ? "" : cancelTitle, CANCEL_COLOR);
        cancel.setOnClickListener(new ActionSheetCancelClickListener(this));
        panel.addView(cancel, buttonParams(context, gap));
        dialog.setContentView(panel);

        setCancelable(args.getBoolean(ARG_CANCELABLE, true));
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_OUTSIDE, true));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** A button other than cancel was chosen. */
    void onItemChosen(int index) {
        cancelled = false;
        if (listener != null) {
            listener.onItemClick(this, index);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this, cancelled);
        }
    }

    private static Button makeButton(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setBackgroundColor(Color.WHITE);
        button.setAllCaps(false);
        return button;
    }

    private static LinearLayout.LayoutParams buttonParams(Context context, int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
        params.topMargin = topMargin;
        return params;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
