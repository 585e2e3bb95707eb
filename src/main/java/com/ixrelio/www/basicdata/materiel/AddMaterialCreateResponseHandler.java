/*
 * Receives the reply to a create-material request and turns it into a locally saved StoneMaterial,
 * then reports to AddMaterialActivity. Transport errors, empty bodies, a false Result and
 * malformed or incomplete JSON all go to onSaveError, each with a different message. On success
 * the record is persisted with saveOrUpdate before onSaveSuccess receives it.
 */
package com.ixrelio.www.basicdata.materiel;

import android.text.TextUtils;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.utils.ErrorCodeMessages;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AddMaterialCreateResponseHandler extends VolleyResponseHandler {
    final AddMaterialActivity activity;

    AddMaterialCreateResponseHandler(AddMaterialActivity addMaterialActivity) {
        this.activity = addMaterialActivity;
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        this.activity.onSaveError("网络异常，请检查网络");
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body counts as a failed create and skips parsing.
        if (TextUtils.isEmpty(response)) {
            this.activity.onSaveError("创建失败，请重试");
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            // Result must be present and boolean; otherwise JSONException sends control to the
            // catch.
            if (json.getBoolean("Result")) {
                json = json.getJSONObject("Data");
                // All eighteen fields are required: getString throws on any missing key, so a
                // partial Data object saves nothing. A JSON null is read as the text null.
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
                // The thirteenth constructor argument is always passed as an empty string here.
                StoneMaterial material = new StoneMaterial(materialCode,
                        materialName, materialTape, materialPro, path, color,
                        line, lengthUnit, qtyUnit, weightUnit, volumeUnit,
                        areaUnit, "", createUnit, createUser, createTime,
                        updateUnit, updateTime, version);

                // Saving first means onSaveSuccess is only reached once the local write has been
                // made.
                material.saveOrUpdate();
                this.activity.onSaveSuccess(material);
            } else {
                // A false Result shows the text ErrorCodeMessages gives for MSG_CODE; a missing
                // MSG_CODE is reported as a server error by the catch.
                this.activity.onSaveError(ErrorCodeMessages.translateErrorCode(json.getString("MSG_CODE")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.onSaveError("服务器异常");
        }
    }
}
