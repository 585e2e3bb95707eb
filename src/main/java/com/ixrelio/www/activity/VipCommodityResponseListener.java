/*
 * Handles the commodity reply for VipIntroduceActivity. On success it parses the body as JSON and
 * turns each array element into CommodityDataInfo through the shared Gson instance. Each result is
 * stored in the activity's commodities map under its commodityID, and then prices are shown. On
 * failure the error goes to onErrorResult.
 */
package com.ixrelio.www.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixrelio.www.model.CommodityDataInfo;
import com.ixrelio.www.utils.GsonHolder;
import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class VipCommodityResponseListener implements ResponseListener {

    final VipIntroduceActivity activity;

    /**
     * 获取商品信息应答处理
     * 1.显示商品信息
     */
    VipCommodityResponseListener(VipIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            JsonElement e = new JsonParser().parse(responseData.body);
            // A body that parses but is not an array adds nothing, yet prices are still shown from
            // whatever the map already holds.
            if (e.isJsonArray()) {
                JsonArray array = e.getAsJsonArray();
                CommodityDataInfo data;
                for (JsonElement e2 : array) {
                    data = GsonHolder.getGson().fromJson(e2, CommodityDataInfo.class);
                    // Entries are keyed by id, so a repeated id in the reply replaces the earlier
                    // entry.
                    activity.commodities.put(data.commodityID, data);
                }
            }
            activity.showCommodityPrices();
        } else {
            activity.onErrorResult(responseData.error);
        }
    }
}
