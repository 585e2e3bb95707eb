/*
 * Filters the single-block list as the search text changes. It queries local StoneBlockDetail
 * records whose userBlockId contains the typed text, replaces the activity's blockDetails list
 * with the result and refreshes its adapter.
 */
package com.ixrelio.www.storeoption.block;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.www.adapter.SearchTextWatcher;
import com.ixrelio.www.utils.ActiveRecordHelper;

/**
 * 库存搜索监听器
 */
class BlockSearchWatcher extends SearchTextWatcher {

    final BlockListBySingleActivity activity;


    BlockSearchWatcher(BlockListBySingleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSearchTextChanged(String text) {
        String input = this.activity.searchEdit.getText().toString();
        // The input is wrapped in % wildcards, so typing 12 matches ids such as A123.
        this.activity.blockDetails = ActiveRecordHelper.getInstance()
                .queryList(StoneBlockDetail.class,
                        "userBlockId like ?",
                        new Object[] { "%" + input + "%" });
        this.activity.adapter.notifyDataSetChanged();
    }
}
