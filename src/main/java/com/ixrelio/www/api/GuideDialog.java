package com.ixrelio.www.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixrelio.www.utils.PreferencesHelper;

/**
 * The first-use guide of a screen: its pictures one after another over the whole window. When the
 * last one is tapped away the guide is marked as seen.
 */
class GuideDialog extends Dialog {

    final int[] pictures;
    final String path;
    final String key;
    final ImageView pictureView;
    int current;

    GuideDialog(Activity activity, boolean fullScreen, int[] pictures, String path, String key) {
        super(activity, fullScreen ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                : android.R.style.Theme_Translucent_NoTitleBar);
        this.pictures = pictures;
        this.path = path;
        this.key = key;
        pictureView = new ImageView(activity);
        pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
        pictureView.setImageResource(pictures[0]);
        pictureView.setOnClickListener(new GuidePageClickListener(this));
        setContentView(pictureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /** Shows the next picture, or closes the guide and marks it seen after the last. */
    void next() {
        current++;
        if (current < pictures.length) {
            pictureView.setImageResource(pictures[current]);
        } else {
            PreferencesHelper.getInstance().saveBoolean(getContext(), path, key, true);
            dismiss();
        }
    }
}
