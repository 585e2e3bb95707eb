/*
 * PromptGoodsAdapter subclass for the notes screen that turns the base adapter's prompt click into
 * a delete confirmation. It keeps the owning activity so the delete classes can reach its toast,
 * progress view and list.
 */
package com.ixrelio.www.supply;

import android.content.Context;

import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.contentobj.StonePromptGoodsInfo;
import com.ixrelio.www.adapter.PromptGoodsAdapter;
import com.ixrelio.www.utils.DialogUtils;

import java.util.List;

class NotesAdapter extends PromptGoodsAdapter {
    final PromptNotesActivity activity;

    NotesAdapter(PromptNotesActivity promptNotesActivity, Context ctx, List<StonePromptGoodsInfo> promptGoods, StoneOffice currentOffice) {
        super(ctx, promptGoods, currentOffice);
        activity = promptNotesActivity;
    }

    @Override
    protected void onPromptClick(final int position) {
        // The tapped position is bound into the dialog action here, so confirming deletes that
        // row.
        DialogUtils.getInstance().showMessage(activity, "提示", "确定删除该现货记录？", new DeleteNoteClickListener(this, position));
    }
}
