/*
 * Opens a detail screen for a tapped search row, choosing the block screen or the plate screen by
 * the row's kind.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneHomeSearchItem;
import com.ixrelio.www.storeoption.block.BlockListBySingleDetailActivity;
import com.ixrelio.www.storeoption.plate.PlateByTieDetailActivity;

class SearchMaterialItemClickListener
        implements AdapterView.OnItemClickListener {

    final SearchMaterialActivity activity;

    SearchMaterialItemClickListener(SearchMaterialActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Intent intent = null;

        // Position minus one is used as the index, so position 1 reads index 0. The kind is read
        // from results while the extra is read from items, so the two lists must stay in the same
        // order.
        if (((StoneHomeSearchItem) activity.results.get(position - 1)).isBlock()) {

            // 单片搜索详情页
            intent = new Intent(activity, BlockListBySingleDetailActivity.class);

            intent.putExtra("block_detail_data", (StoneBlockDetail) activity.items.get(position - 1));

        } else {

            // 大板搜索详情页
            intent = new Intent(activity, PlateByTieDetailActivity.class);

            // The plate extra is sent as a Parcelable, so the item must implement it or the cast
            // fails.
            intent.putExtra("plate_tie_data", (Parcelable) activity.items.get(position - 1));
        }

        activity.startActivity(intent);
    }
}
