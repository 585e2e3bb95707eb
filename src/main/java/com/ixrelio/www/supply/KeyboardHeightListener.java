/*
 * Global-layout listener that records the reply bar's top coordinate as the fragment's
 * keyboardHeight and saves it to preferences.
 */
package com.ixrelio.www.supply;

import android.view.ViewTreeObserver;

import com.ixrelio.www.utils.PreferencesHelper;

class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts false. The first callback sets it, and every later layout pass skips the block.
     */
    boolean initialized;
    final SupplyInfoFragment fragment;

    KeyboardHeightListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onGlobalLayout() {
        // Only the first layout pass is recorded and stored
        if (!this.initialized) {
            this.initialized = true;
            this.fragment.keyboardHeight = this.fragment.replyBar.getTop();
            // The value is saved under key "keyBoardHeight" in the "app_setting_share_path"
            // preferences, using the fragment's activity as context.
            PreferencesHelper.getInstance().saveInt(this.fragment.activity, "app_setting_share_path", "keyBoardHeight", this.fragment.keyboardHeight);
        }
    }
}
