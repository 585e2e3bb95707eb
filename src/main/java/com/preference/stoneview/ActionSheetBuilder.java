package com.preference.stoneview;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * Sets up and shows an ActionSheet: the other buttons' titles, the cancel button's title, whether
 * a tap outside (or the back key) closes it, and the listener.
 */
public class ActionSheetBuilder {

    final FragmentManager fragmentManager;
    String cancelButtonTitle;
    String[] otherButtonTitles = new String[0];
    boolean cancelable = true;
    boolean cancelableOnTouchOutside = true;
    ActionSheetListener listener;
    String tag = "actionSheet";

    /** The sheet is shown through the fragment manager; the context is the screen it belongs to. */
    public ActionSheetBuilder(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public ActionSheetBuilder setCancelButtonTitle(String title) {
        this.cancelButtonTitle = title;
        return this;
    }

    public ActionSheetBuilder setOtherButtonTitles(String... titles) {
        this.otherButtonTitles = titles;
        return this;
    }

    /** Whether the back key closes the sheet. */
    public ActionSheetBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ActionSheetBuilder setCancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public ActionSheetBuilder setListener(ActionSheetListener listener) {
        this.listener = listener;
        return this;
    }

    public ActionSheet show() {
        ActionSheet sheet = ActionSheet.newInstance(cancelButtonTitle, otherButtonTitles, cancelable,
                cancelableOnTouchOutside);
        sheet.listener = listener;
        sheet.show(fragmentManager, tag);
        return sheet;
    }
}
