/*
 * List adapter that shows the stone name of each entry in the search activity's historyList. It
 * reads the live list on every call, so notifyDataSetChanged is enough after the list changes.
 */
package com.ixrelio.www.supply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

class SearchHistoryAdapter extends BaseAdapter {
    final PromptGoodsSearchDateilActivity activity;

    SearchHistoryAdapter(PromptGoodsSearchDateilActivity promptGoodsSearchDateilActivity) {
        activity = promptGoodsSearchDateilActivity;
    }

    @Override
    public int getCount() {
        return activity.historyList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is provided; SearchHistoryItemClickListener indexes historyList by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a row is inflated from
        // item_prompt_goods_search_history only when convertView is null.
        if (null == convertView) {
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.item_prompt_goods_search_history, null);
        }

        TextView tv_stoneName = ViewFinder.findCachedView(
                convertView, R.id.tv_stoneName);
        // The text is set on every call, because a recycled row still shows the name of its
        // previous position.
        tv_stoneName.setText(activity.historyList.get(position).getStoneName());
        return convertView;
    }
}
