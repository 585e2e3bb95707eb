/*
 * Runs a tie search by material code when a suggestion is picked. It finds the search text in
 * suggestions and uses the same index into the parallel materials list, so both lists must keep
 * the same order and length.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneMaterial;

import java.util.ArrayList;

class PlateByTieSuggestionClickListener implements AdapterView.OnItemClickListener {
    final PlateByTieSearchListActivity activity;
    ArrayList suggestions;
    ArrayList materials;
    PlateByTieSuggestionClickListener(PlateByTieSearchListActivity a,ArrayList suggestion,ArrayList materialList){
        this.activity=a;
        suggestions=suggestion;
        materials=materialList;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The lookup uses the trimmed box text, not the clicked position; unmatched text does
        // nothing.
        String str = activity.searchInput.getText().toString().trim();
        int index = suggestions.indexOf(str);
        if (index >= 0) {
            //如果是再次点击搜索引导的时候需要为false
            activity.isLoadingMore = false;
            //按物料号搜索，则该值不为空值。
            activity.keyword = ((StoneMaterial)materials.get(index)).getMaterialCode();
            activity.tieList.clear();
            // The selections are keyed by row position, so they go with the rows they marked.
            activity.selectedMap.clear();
            activity.checkedMap.clear();
            // The progress view shows and the empty view hides before the request, so the old
            // empty state does not show while loading.
            activity.showProgressView();
            activity.emptyView.setVisibility(View.GONE);
            activity.searchTies("", activity.keyword, activity.storeCode, "", "", "", 0, 20);
        }
    }
}
