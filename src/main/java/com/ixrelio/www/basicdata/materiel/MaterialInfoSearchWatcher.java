/*
 * Fires a material-name search for MaterialInfoActivity on every edit of its name input. Items are
 * cleared from materialAdapter just before each change, and after the change the current text is
 * sent together with a callback that remembers it.
 */
package com.ixrelio.www.basicdata.materiel;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.api.ServerApi;

class MaterialInfoSearchWatcher extends SimpleTextWatcher {
    final MaterialInfoActivity activity;

    MaterialInfoSearchWatcher(MaterialInfoActivity materialInfoActivity) {
        this.activity = materialInfoActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
        this.activity.materialAdapter.setAllItems(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String materialName = this.activity.materialNameInput.getText().toString();
        // Every edit sends its own request, and each callback filters with the text it captured.
        ServerApi.getInstance().getStoneInfos(materialName, 6, new MaterialInfoSearchCallback(this, materialName));
    }
}
