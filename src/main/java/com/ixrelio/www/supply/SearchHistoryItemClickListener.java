/*
 * Tap handler for the search history list. While the list shows recent searches, tapping the last
 * row asks for confirmation through ClearHistoryClickListener. Tapping any other row saves that
 * entry again and returns its stone name as promptGoodsSearch with RESULT_OK. It then closes the
 * activity with no transition animation.
 */
package com.ixrelio.www.supply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StonePromptGoodsSearchHistory;
import com.ixrelio.www.utils.DialogUtils;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final PromptGoodsSearchDateilActivity activity;

    SearchHistoryItemClickListener(PromptGoodsSearchDateilActivity promptGoodsSearchDateilActivity) {
        activity = promptGoodsSearchDateilActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view,
                            final int position, long id) {
        // The clear dialog opens only when the mode label equals 最近搜索过 exactly. With 5 entries,
        // position 4 opens the dialog and positions 0 to 3 return a name. In any other mode, every
        // row returns a name.
        if (position == (activity.historyList.size() - 1) && activity.modeText.getText().toString().equals("最近搜索过")) {
            DialogUtils.getInstance().showMessage(activity, "清空记录", "确定要清空历史记录", new ClearHistoryClickListener(this));
        } else {
            // The activity's own launching intent is reused as the result, so its original extras
            // travel back with the name.
            Intent intent = activity.getIntent();
            StonePromptGoodsSearchHistory history = activity.historyList.get(position);
            intent.putExtra("promptGoodsSearch", history.getStoneName());
            history.save();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
