/*
 * Handles the server's order reply on PayActivity: on success it pulls orderInfo, sign and orderNo
 * from the JSON result and hands them to payOrder; on failure it passes the error code to
 * onErrorResult.
 */
package com.ixrelio.www.activity;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseListener;
import dortevo.framework.net.ResponseData;

class PayOrderResponse implements ResponseListener {
    final PayActivity activity;

    PayOrderResponse(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData data) {
        if (data.success) {
            try {
                JSONObject json = new JSONObject(data.result);
                String orderInfoString = json.getString("orderInfo");
                String sign = json.getString("sign");
                String orderNo = json.getString("orderNo");
                activity.payOrder(orderInfoString, sign, orderNo);
            } catch (JSONException e) {
                // A malformed reply or a missing key lands here and is only logged, so payOrder is
                // not called and the user sees no error.
                e.printStackTrace();
            }
        } else {
            activity.onErrorResult(data.errorCode);
        }
    }
}
