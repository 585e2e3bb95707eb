/*
 * Caches the views an adapter row binds, so recycled rows skip repeated lookups; group rows use
 * the four-argument constructor with an expand indicator, child rows the three-argument one.
 */
package com.ixrelio.www.sysmgr;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class AuthorityViewHolder {
    TextView titleView;
    CheckBox checkBox;
    ImageView indicatorView;
    final AuthorityActivity activity;

    public AuthorityViewHolder(final AuthorityActivity activity, TextView titleView, CheckBox checkBox, ImageView indicatorView) {
        this.activity = activity;
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.indicatorView = indicatorView;
    }

    /**
     * indicatorView stays null here, so only group rows may touch it.
     */
    public AuthorityViewHolder(final AuthorityActivity activity, TextView titleView, CheckBox checkBox) {
        this.activity = activity;
        this.titleView = titleView;
        this.checkBox = checkBox;
    }
}
