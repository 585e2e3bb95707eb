/*
 * Handles a tap on a material suggestion in block search by matching the typed text, not the
 * tapped row, against a list of names. A match starts a fresh search for that material's code.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneMaterial;

import java.util.ArrayList;

class MaterialSuggestionClickListener implements AdapterView.OnItemClickListener {
    final BlockSearchActivity activity;
    final ArrayList names;
    final ArrayList materials;

    MaterialSuggestionClickListener(BlockSearchActivity blockSearchActivity, ArrayList arrayList, ArrayList arrayList2) {
        this.activity = blockSearchActivity;
        this.names = arrayList;
        this.materials = arrayList2;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String toString = this.activity.searchInput.getText().toString().trim();
        // names and materials must be parallel lists, because the index found in names picks the
        // material; if the trimmed text matches no name exactly, nothing happens.
        int indexOf = this.names.indexOf(toString);
        if (indexOf >= 0) {
            this.activity.loadingMore = false;
            this.activity.keyword = ((StoneMaterial) this.materials.get(indexOf)).getMaterialCode();
            this.activity.blockList.clear();
            this.activity.showProgressView();
            this.activity.emptyView.setVisibility(View.GONE);
            // Clears old results, hides the empty view and turns off load-more before asking for
            // rows 1 to 20.
            this.activity.requestSearch("", this.activity.keyword, "", "", "", "", 1, 20);
        }
    }
}
