/*
 * List adapter whose delete action removes a whole tie and every piece record linked to it from
 * local storage. When the list becomes empty, it resets the screen to its first-selection state.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.adapter.BaseListAdapter;

import java.util.ArrayList;

class PlateOutStoreTieDeleter  extends BaseListAdapter<StonePlateByTieTemp> {
    final PlateOutStoreListEditActivity activity;
    PlateOutStoreTieDeleter(PlateOutStoreListEditActivity a,ArrayList<StonePlateByTieTemp> objects, Activity context) {
        super(objects, context);
        this.activity=a;
    }

    @Override
    public void onDeleteItem(int position) {
        //删除对应的整扎记录
        StonePlateByTieTemp b=activity.materielItems.get(position);
        // The tie record is deleted first. Its systemTieId is still read afterwards from the
        // in-memory object to find the linked pieces.
        b.delete();
        //再删除关联的大板记录
        new com.activeandroid.query.Delete().from(StonePlateByPieceTemp.class).where(" systemTieId = ? ",b.getSystemTieId()).execute();
        activity.materielItems.remove(position);
        activity.refreshTotals();
        activity.tieAdapter.notifyDataSetChanged();
        // With no ties left, the arrow returns, the next pick counts as a first selection, and
        // both temporary tables are wiped entirely, including any rows not shown in this list.
        if(activity.materielItems.size()==0){
            //列表清空后重新显示箭头
            activity.storeArrowIcon.setVisibility(View.VISIBLE);
            activity.firstSelect=true;
            //清空所有临时数据
            new com.activeandroid.query.Delete().from(StonePlateByTieTemp.class).execute();
            new com.activeandroid.query.Delete().from(StonePlateByPieceTemp.class).execute();
            activity.searchByCancelOutStore=false;
        }
    }
}
