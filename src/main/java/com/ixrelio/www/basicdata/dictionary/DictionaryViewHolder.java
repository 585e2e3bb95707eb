/*
 * Holds the row widgets that the dictionary list adapters look up once per inflated row and then
 * reuse through the row view's tag.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DictionaryViewHolder {
    TextView nameView;
    ImageView iconView;
    RelativeLayout rowLayout;
    final DataDictionaryActivity activity;

    DictionaryViewHolder(DataDictionaryActivity activity) {
        this.activity = activity;
    }
}
