/*
 * Keeps the order list in step with broadcasts. Each intent carries an order under
 * "plate_os_list_data" and a mode under "add_or_update". Mode 85 inserts the order at the top, and
 * mode 86 replaces the entry with the same out-store list id.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrelio.contentobj.StonePlateOutStoreMainList;

class PlateOutStoreUpdateReceiver extends BroadcastReceiver {

    final PlateOutStoreListActivity activity;

    PlateOutStoreUpdateReceiver(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StonePlateOutStoreMainList listData = intent.getParcelableExtra("plate_os_list_data");
        // With no mode extra the default is 86, so a bare intent is handled as an update.
        int status = intent.getIntExtra("add_or_update", 86);
        if (status == 85) {
            // 新添加数据
            this.activity.mainLists.add(0, listData);
            this.activity.adapter.notifyDataSetChanged();
        } else if (status == 86) {
            // 更新数据
            for (int i = 0; i < this.activity.mainLists.size(); i++) {
                StonePlateOutStoreMainList oldData = this.activity.mainLists.get(i);
                String oldId = oldData.getOutStoreListId();
                // Only the first id match is replaced before the loop stops; with no match the
                // broadcast changes nothing and the adapter is not notified.
                if (oldId.equals(listData.getOutStoreListId())) {
                    this.activity.mainLists.set(i, listData);
                    this.activity.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
