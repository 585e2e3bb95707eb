/*
 * Handles the server's reply to a save of material details from MaterialInfoActivity. A transport
 * error, an empty body, a false Result and any JSON failure each lead to onSaveFailed with a
 * distinct message. A true Result with a complete Data object becomes a StoneMaterial that is
 * written locally with saveOrUpdate and then passed to onSaveSuccess.
 */
package com.ixrelio.www.basicdata.materiel;

import android.text.TextUtils;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.utils.ErrorCodeMessages;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class MaterialInfoSaveCallback extends VolleyResponseHandler {
    final MaterialInfoActivity activity;

    MaterialInfoSaveCallback(MaterialInfoActivity materialInfoActivity) {
        this.activity = materialInfoActivity;
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        activity.onSaveFailed("网络异常，请检查网络");
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body is treated as a failed save without parsing.
        if (TextUtils.isEmpty(response)) {
            activity.onSaveFailed("保存失败，请重试");
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            // Result must exist and be boolean, or JSONException routes control to the
            // server-error message.
            if (json.getBoolean("Result")) {
                json = json.getJSONObject("Data");
                // Every key is mandatory because getString throws when one is absent, in which
                // case nothing is stored; a JSON null is returned as the text null.
                String materialCode = json.getString("ITEM_CODE");
                String materialName = json.getString("ITEM_NAME");
                String materialTape = json.getString("ITEM_TYPE");
                String materialPro = json.getString("ITEM_PRO");
                String path = json.getString("PATH");
                String color = json.getString("COLOR");
                String line = json.getString("LINE");
                String lengthUnit = json.getString("LENGTH_UNIT");
                String qtyUnit = json.getString("QTY_UNIT");
                String weightUnit = json.getString("WEIGHT_UNIT");
                String volumeUnit = json.getString("VOLUME_UNIT");
                String areaUnit = json.getString("AREA_UNIT");
                String createUnit = json.getString("OFFICE_CODE");
                String createUser = json.getString("CREATE_USER");
                String createTime = json.getString("CREATE_TIME");
                String updateUnit = json.getString("UPDATE_USER");
                String updateTime = json.getString("UPDATE_TIME");
                String version = json.getString("REC");
                // The thirteenth argument is filled with an empty string, since Data carries no
                // value for it.
                StoneMaterial material = new StoneMaterial(materialCode,
                        materialName, materialTape, materialPro, path, color,
                        line, lengthUnit, qtyUnit, weightUnit, volumeUnit,
                        areaUnit, "", createUnit, createUser, createTime,
                        updateUnit, updateTime, version);

                // The local write happens before onSaveSuccess, so the activity is notified after
                // the record is stored.
                material.saveOrUpdate();
                activity.onSaveSuccess(material);
            } else {
                // A false Result shows the translation of MSG_CODE; a missing code throws and ends
                // in the catch.
                activity.onSaveFailed(ErrorCodeMessages.translateErrorCode(json.getString("MSG_CODE")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.onSaveFailed("服务器异常");
        }
    }
}
