/*
 * Sends a name search to the server after each edit of the add-material name field. Before the
 * text changes, the adapter's items are cleared so that old suggestions are not filtered in the
 * meantime.
 */
package com.ixrelio.www.basicdata.materiel;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.api.ServerApi;

class AddMaterialSearchWatcher extends SimpleTextWatcher {
    final AddMaterialActivity activity;

    AddMaterialSearchWatcher(AddMaterialActivity addMaterialActivity) {
        this.activity = addMaterialActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
        this.activity.nameAdapter.setAllItems(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String materialName = this.activity.etName.getText().toString();
        // Each edit starts its own request, and its callback keeps the text it was created with as
        // its filter pattern.
        ServerApi.getInstance().getStoneInfos(materialName, 6, new AddMaterialSearchCallback(this, materialName));
    }
}
