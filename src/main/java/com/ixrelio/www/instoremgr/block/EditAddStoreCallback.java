package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.basicdata.store.StorehouseCallback;

/**
 * 选择仓库后更新 UI，并保证存在未入库物料时无法切换仓库
 */
class EditAddStoreCallback implements StorehouseCallback {

    final EditAddStoreClickListener clickListener;

    EditAddStoreCallback(EditAddStoreClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStorehouseLoaded(StoneStorehouse houseWithId) {
        // The store list is reloaded on both branches.
        clickListener.activity.loadStoneList();
        // While pieces are pending, the storehouse may not change, so pending pieces keep their
        // original storehouse.
        if (clickListener.activity.pieceItems.size() > 0) {
            // 当前有未入库物料时不可选择其他仓库
            clickListener.activity.toast(clickListener.activity.storeNameText.getText().toString() + "存在未入库物料，不可选择其它仓库！");
        } else {
            // Assumes the new storehouse was appended as the last entry in stoneList.
            clickListener.activity.selectedIndex = clickListener.activity.stoneList.size() - 1;
            clickListener.activity.storeNameText.setText(houseWithId.getStoreName());
        }
    }
}
