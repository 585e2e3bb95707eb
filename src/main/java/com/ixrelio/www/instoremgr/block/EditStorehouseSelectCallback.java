/*
 * When a storehouse label is picked, records its position as the edit activity's selectedIndex and
 * shows that storehouse's name in storeNameText. The name is read from the passed object, not
 * looked up in a list.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

/**
 * 选中仓库后刷新仓库名称
 */
class EditStorehouseSelectCallback implements LabelSelectListener<StoneStorehouse> {

    final BlockInStoreEditActivity activity;

    EditStorehouseSelectCallback(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse data, int position) {
        activity.selectedIndex = position;
        activity.storeNameText.setText(data.getStoreName());
    }
}
