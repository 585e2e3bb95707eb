/*
 * Text watcher that trims the edited text after each change and passes it to onSearchTextChanged;
 * for example, " ab " becomes "ab".
 */
package com.ixrelio.www.adapter;

import android.text.Editable;

public abstract class SearchTextWatcher extends SimpleTextWatcher
{
    @Override
    public void afterTextChanged(Editable editable)
    {
        String s = editable.toString().trim();
        onSearchTextChanged(s);
    }

    public abstract void onSearchTextChanged(String s);
}
