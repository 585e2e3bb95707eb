/*
 * Parses the warning reply for the detail screen into StoneWarningValue entries appended to the
 * activity's warningValues. When that list is non-empty, the remaining-stock view is shown. A
 * failed reply goes to onErrorResult.
 */
package com.ixrelio.www.outstoremgr.plate;

import com.ixrelio.contentobj.StoneWarningValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PlateOutStoreWarningResponseListener implements ResponseListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreWarningResponseListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData result) {
        if (result.success) {
            // Any JSONException, such as a missing key, stops the loop; entries added before it
            // stay in warningValues, but showRemainingStock is skipped.
            try {
                JSONArray array = new JSONArray(result.data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String itemCode = object.getString("ITEM_CODE");
                    String itemName = object.getString("ITEM_NAME");
                    String itemPro = object.getString("ITEM_PRO");
                    double surplus = object.getDouble("SURPLUS");

                    StoneWarningValue value = new StoneWarningValue(itemCode, itemName, itemPro, surplus);
                    // Appends without clearing, so repeated replies accumulate in warningValues.
                    this.activity.warningValues.add(value);
                }

                // The size check also counts entries kept from earlier replies.
                if (this.activity.warningValues.size() > 0) {
                    this.activity.showRemainingStock();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.onErrorResult(result.message);
        }
    }
}
