package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one checked tie in CheckListDetailAdapter, found once and kept in the row's tag.
 */
class CheckListDetailViewHolder {
    final PlateCheckListDetailActivity activity;
    ImageView iconView;
    TextView materielNameView;
    TextView ownerNameView;
    TextView checkTypeView;
    TextView ownerTieView;
    TextView sizeView;
    TextView storeNameView;
    TextView storageNameView;
    TextView totalQtyView;
    TextView countedQtyView;
    TextView editView;
    View checkListView;
    View newCheckItemView;
    View dividerView;

    CheckListDetailViewHolder(PlateCheckListDetailActivity activity) {
        this.activity = activity;
    }
}
