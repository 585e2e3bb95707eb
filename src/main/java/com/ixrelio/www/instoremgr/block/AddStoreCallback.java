package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.basicdata.store.StorehouseCallback;

/**
 * 选中新增仓库后的回调
 */
class AddStoreCallback implements StorehouseCallback {

    final AddStoreClickListener owner;

    AddStoreCallback(AddStoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStorehouseLoaded(StoneStorehouse houseWithId) {
        // The store list is reloaded whether or not the new storehouse is accepted.
        owner.owner.loadStoneList();
        // While pieces wait to be stored, the current storehouse stays selected so they all keep
        // one storehouse.
        if (owner.owner.pieceItems.size() > 0) {
            // 当前有未入库物料时不可选择其他仓库
            owner.owner.toast(owner.owner.warehouseView.getText().toString() + "存在未入库物料，不可选择其它仓库！");
        } else {
            // The new storehouse is taken as the last entry, so stoneList must already hold it
            // at the end.
            owner.owner.selectedStoreIndex = owner.owner.stoneList.size() - 1;
            owner.owner.warehouseView.setText(houseWithId.getStoreName());
        }
    }
}
