/*
 * Filters the material list as the search text changes. A non-blank query replaces the activity's
 * materials with a local name match. Clearing the query reloads the original list only when a
 * filter was applied, and filterActive records which state the list is in.
 */
package com.ixrelio.www.basicdata.materiel;

import android.text.Editable;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.ActiveRecordHelper;

/**
 * Listens the text change event of search input in MaterialListActivity.
 */
class MaterialSearchWatcher extends SimpleTextWatcher {

    final MaterialListActivity activity;

    MaterialSearchWatcher(MaterialListActivity act) {
        activity = act;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if ("".equals(s.toString().trim())) {
            // filterActive prevents a needless reload when the field is blank but nothing was
            // filtered, for example when spaces are typed into an empty box.
            if (activity.filterActive) {
                activity.loadIntentData();
                activity.materialAdapter.notifyDataSetChanged();
                activity.filterActive = false;
            }
        } else {
            // The trimmed text is wrapped in % wildcards, so "gran" matches any name containing
            // it. The adapter reads activity.materials directly, so replacing the list and
            // notifying is enough to update the rows.
            activity.materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class,
                    "materialName like ? ", new Object[]{"%" + s.toString().trim() + "%"});
            activity.materialAdapter.notifyDataSetChanged();
            activity.filterActive = true;
        }
    }
}
