/*
 * Runs a plate search by material code when a suggestion is picked. The suggestions and materials
 * lists are parallel: the index of the current search text in suggestions selects the
 * StoneMaterial at the same index in materials, so both lists must stay the same length and order.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneMaterial;

import java.util.ArrayList;

class PlateByPieceSuggestionClickListener implements AdapterView.OnItemClickListener{
    final PlateByPieceSearchListActivity activity;
ArrayList suggestions;
ArrayList materials;
    PlateByPieceSuggestionClickListener(PlateByPieceSearchListActivity a,ArrayList suggestion,ArrayList materialList){
        this.activity=a;
        suggestions=suggestion;
        materials=materialList;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // The match uses the trimmed text now in the search box, not the clicked position.
        String str = activity.searchInput.getText().toString().trim();
        int index = suggestions.indexOf(str);
        // Text that matches no suggestion leaves the list and query unchanged.
        if(index >= 0) {
            // Clearing the loading-more flag makes this request count as a fresh search rather
            // than a page append.
            activity.isLoadingMore = false;
            //按物料号搜索，则该值不为空值。
            activity.lastQuery = ((StoneMaterial)materials.get(index)).getMaterialCode();
            activity.plateList.clear();
            activity.showProgressView();
            activity.emptyView.setVisibility(View.GONE);
            activity.requestPlates("",activity.lastQuery,activity.storeCode, "", "","",0, 20);
        }
    }
}
