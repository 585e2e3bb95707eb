/*
 * Built with the content screen and one raw reply string, then run on its own thread. The run
 * rewrites the local tie, piece and fee tables from that reply and collects the new ties and fees
 * in two fields. A failed Result reports the reply's error code instead. On every path it ends by
 * posting UiUpdateRunnable, which reads those two fields on the UI thread.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StonePlateInStoreByPieceList;
import com.ixrelio.contentobj.StonePlateInStoreByTieList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the list content away from the UI thread into its own lists, replaces the stored ties,
 * pieces and fees, then hands the lists to the screen on the UI thread.
 */
class JsonParseThread extends Thread {
  final PlateInStoreListContentActivity activity;
  final String json;
  /**
   * Holds one tie object per MATERIEL element in reply order; it is filled only on this thread and
   * read afterwards by UiUpdateRunnable.
   */
  final ArrayList<StonePlateInStoreByTieList> pieceItems = new ArrayList<>();
  /**
   * Holds each saved fee in FEE order; it stays empty when Result is false or parsing fails before
   * the fee loop.
   */
  final ArrayList<StoneFeeList> feeItems = new ArrayList<>();

  JsonParseThread(
      PlateInStoreListContentActivity activity,
      String json){
    this.activity=activity;
    this.json=json;
  }

  @Override
  public void run() {
    try {
      JSONObject obj = new JSONObject(json);
      // When Result is false, no table is touched and MSG_CODE is reported instead; a missing
      // Result key throws and lands in the catch.
      if (obj.getBoolean("Result")) {
        JSONObject content = obj.getJSONObject("Data");
        JSONArray material = content.getJSONArray("MATERIEL");
        // Every stored tie row is removed before the new ties are built, so no tie rows from
        // earlier loads remain.
        new com.activeandroid.query.Delete().from(StonePlateInStoreByTieList.class).execute();
        for (int i = 0; i < material.length(); i++) {
          JSONObject tie = material.getJSONObject(i);
          StonePlateInStoreByTieList plateTie = new StonePlateInStoreByTieList(tie);
          pieceItems.add(plateTie);
          JSONArray pieces = tie.getJSONArray("ITEM_PIECE");
          // Pieces are cleared only for this tie's systemTieId, so pieces of ties absent from this
          // reply stay in the table.
          new com.activeandroid.query.Delete()
              .from(StonePlateInStoreByPieceList.class)
              .where("systemTieId=?", plateTie.getSystemTieId()).execute();
          for (int j = 0; j < pieces.length(); j++) {
            JSONObject piece = pieces.getJSONObject(j);
            new StonePlateInStoreByPieceList(piece);
          }
        }
        //加费信息
        new com.activeandroid.query.Delete().from(StoneFeeList.class).execute();
        // Runs after every stored fee row is deleted, whatever list it belonged to; a missing FEE
        // key then throws, leaving the fee table empty and feeItems empty.
        JSONArray fee = content.getJSONArray("FEE");
        for (int k = 0; k < fee.length(); k++) {
          JSONObject feeObject = fee.getJSONObject(k);
          // Each key is read with a strict getter, so one missing or wrongly typed field aborts
          // the loop, while fees saved before it stay saved.
          String mainListId = feeObject.getString("CPS_FREIGHT_ID");
          String custCode = feeObject.getString("CUST_CODE");
          String custName = feeObject.getString("CUST_NAME");
          String frtCode = feeObject.getString("FRT_CODE");
          String frtName = feeObject.getString("FRT_NAME");
          String detail = feeObject.getString("REMARK");
          String category = feeObject.getString("BUSSINESS_TYPE");
          String relatedListId = feeObject.getString("BUSSINESS_NO");
          // RP_ID must hold true or false, as a boolean or its string form, or getBoolean throws.
          boolean takingPrice = feeObject.getBoolean("RP_ID");
          double feeUnitPrice = feeObject.getDouble("PRICE_UNIT");
          String formula = feeObject.getString("MEASURE_METHOD");
          // getInt truncates a fractional number, so a SETTLE_QTY of 2.7 becomes 2.
          int qty = feeObject.getInt("SETTLE_QTY");
          double amt = feeObject.getDouble("AMOUNT");
          String remark = feeObject.getString("BLOCK_NO");
          String office = feeObject.getString("OFFICE_CODE");
          String createUser = feeObject.getString("CREATE_USER");
          String createAt = feeObject.getString("CREATE_TIME");
          String updateUser = feeObject.getString("UPDATE_USER");
          String updateAt = feeObject.getString("UPDATE_TIME");
          String rec = feeObject.getString("REC");
          // Each fee is tied to the in-store list id of the screen's current data, not to an id
          // taken from the JSON.
          StoneFeeList feeList = new StoneFeeList(activity.plateInStoreData.getInStoreListId(), mainListId, custCode, custName, frtCode, frtName, detail, category, relatedListId, takingPrice, feeUnitPrice, formula, qty, amt, remark, office, createUser, createAt, updateUser, updateAt, rec);
          feeList.save();
          feeItems.add(feeList);
        }
      } else {
        String errorCode = obj.getString("MSG_CODE");
        // This call runs on the background thread, so onErrorResult is reached off the UI thread.
        activity.onErrorResult(errorCode);
      }
    } catch (JSONException e) {
      // Parse errors are only logged, and execution falls through so the UI update below still
      // runs with whatever was collected.
      e.printStackTrace();
    }
    // Posted after success, server error and parse error alike, so the lists handed over may be
    // partial or empty.
    activity.runOnUiThread(new UiUpdateRunnable(this));
  }
}
