/*
 * Reuses PromptGoodsAdapter for the PromptNotesFragment list and turns a prompt click on a row
 * into a delete confirmation dialog that is tied to that row.
 */
package com.ixrelio.www.fragment;

import android.content.Context;

import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.adapter.PromptGoodsAdapter;
import com.ixrelio.www.utils.DialogUtils;

import java.util.List;

/**
 * Name：PromptNotesAdapter <br/>
 */
class PromptNotesAdapter extends PromptGoodsAdapter {

    final PromptNotesFragment fragment;

    PromptNotesAdapter(PromptNotesFragment fragment, Context context, List datas, StoneOffice office) {
        super(context, datas, office);
        this.fragment = fragment;
    }

    @Override
    protected void onPromptClick(final int position) {
        // The position is captured now and used later, when a successful server reply removes the
        // row.
        DialogUtils.getInstance().showMessage(fragment.getActivity(), "提示",
                "确定删除该现货记录？", new DeleteConfirmListener(this, position));
    }
}
