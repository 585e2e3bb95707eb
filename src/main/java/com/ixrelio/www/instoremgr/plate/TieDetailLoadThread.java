/*
 * Loads one tie's details off the UI thread. It reads the id from the launching intent's
 * plate_list_id extra, then fetches the tie, its pieces and its material record. It stores these
 * and a chosen image URL on the detail screen, then sends message 0 to the screen's handler. The
 * screen should read those fields only after that message.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateInStoreByPieceList;
import com.ixrelio.contentobj.StonePlateInStoreByTieList;
import com.ixrelio.www.utils.ActiveRecordHelper;

class TieDetailLoadThread extends Thread {
  final PlateMaterielDetailByTieActivity activity;

  TieDetailLoadThread(
      PlateMaterielDetailByTieActivity activity){
    this.activity=activity;
  }

  @Override
  public void run() {
    String plateTieListId=activity.getIntent().getStringExtra("plate_list_id");
    //获取详细信息
    activity.tieItem=ActiveRecordHelper.getInstance().queryFirst(StonePlateInStoreByTieList.class,"tieListId=?",new Object[]{plateTieListId});
    activity.pieceList=ActiveRecordHelper.getInstance().queryList(StonePlateInStoreByPieceList.class,"systemTieId=?",new Object[]{activity.tieItem.getSystemTieId()});
    StoneMaterial materiel=ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class,"materialCode=?",new Object[]{activity.tieItem.getMaterielCode()});
    String tieImageUrl=activity.tieItem.getUrl();
    //获取未提供url的图片url
    if((tieImageUrl.equals("")||tieImageUrl.equals("null"))&&materiel!=null){
      tieImageUrl=materiel.getImageUrl();
    }
    activity.imageUrl=tieImageUrl;
    activity.handler.sendEmptyMessage(0);
  }
}
