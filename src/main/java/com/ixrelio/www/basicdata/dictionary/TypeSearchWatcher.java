/*
 * Filters the dictionary type list as the search text changes. Non-blank trimmed text queries
 * types whose nameTape contains it, while blank text reloads every type; the clear icon is shown
 * or hidden to match. Every change also empties the value list and redraws it. Only
 * afterTextChanged does any work.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrelio.contentobj.StoneDataDictionaryTape;
import com.ixrelio.www.utils.ActiveRecordHelper;

//按关键字搜索字典类型
class TypeSearchWatcher implements TextWatcher {

    final DataDictionaryActivity activity;

    TypeSearchWatcher(DataDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty. For example, "  " reloads all types and hides the
        // clear icon.
        if (s.toString().trim().length() > 0) {
            //tape:数据字典值的类型
            activity.tapes = ActiveRecordHelper.getInstance().queryList(StoneDataDictionaryTape.class, "nameTape like ?", new Object[]{"%" + s.toString().trim() + "%"});
            activity.tapeAdapter.notifyDataSetChanged();
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.tapes = ActiveRecordHelper.getInstance().queryAll(StoneDataDictionaryTape.class);
            activity.tapeAdapter.notifyDataSetChanged();
            activity.clearButton.setVisibility(View.GONE);
        }
        // The values list is emptied in place and the value adapter redrawn, whichever branch ran.
        activity.values.clear();
        activity.valueAdapter.notifyDataSetChanged();
    }
}
