/*
 * Caches a filter row's name view, checkbox and optional arrow image. MaterialGroupAdapter stores
 * it as the row's tag, so recycled rows are rebound without searching the view tree again.
 */
package com.ixrelio.www.basicdata.materiel;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a filter list row.
 */
class MaterialViewHolder {
    final MaterialListActivity activity;
    TextView nameView;
    CheckBox checkBox;
    /**
     * Set only by the four-argument constructor used for group rows; it stays null for child rows.
     */
    ImageView imageView;

    public MaterialViewHolder(MaterialListActivity act, TextView nameView, CheckBox checkBox,
                              ImageView imageView) {
        activity = act;
        this.nameView = nameView;
        this.checkBox = checkBox;
        this.imageView = imageView;
    }

    /**
     * Used for child rows, which have no arrow, so imageView stays null and must not be touched
     * for them.
     */
    public MaterialViewHolder(MaterialListActivity act, TextView nameView, CheckBox checkBox) {
        activity = act;
        this.nameView = nameView;
        this.checkBox = checkBox;
    }
}
