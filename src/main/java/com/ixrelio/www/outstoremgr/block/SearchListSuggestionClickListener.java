/*
 * Handles a tap on a material suggestion in the search list screen by looking up the trimmed
 * search text in a names list. On a match it queries blocks for that material's code within the
 * activity's current store code.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneMaterial;

import java.util.ArrayList;

class SearchListSuggestionClickListener implements AdapterView.OnItemClickListener {
    final BlockSearchListActivity activity;
    final ArrayList names;
    final ArrayList materials;

    SearchListSuggestionClickListener(BlockSearchListActivity blockSearchListActivity, ArrayList arrayList, ArrayList arrayList2) {
        this.activity = blockSearchListActivity;
        this.names = arrayList;
        this.materials = arrayList2;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String toString = this.activity.searchInput.getText().toString().trim();
        int indexOf = this.names.indexOf(toString);
        // With no exact name match there is no query. A match turns off load-more, clears the
        // rows, hides the empty view and asks for rows 0 to 20.
        if (indexOf >= 0) {
            this.activity.isLoadingMore = false;
            this.activity.keyword = ((StoneMaterial) this.materials.get(indexOf)).getMaterialCode();
            this.activity.blockList.clear();
            this.activity.showProgressView();
            this.activity.emptyView.setVisibility(View.GONE);
            this.activity.queryBlocks("", this.activity.keyword, this.activity.storeCode, "", "", "", 0, 20);
        }
    }
}
