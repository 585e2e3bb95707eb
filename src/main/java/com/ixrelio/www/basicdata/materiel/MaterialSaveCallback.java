/*
 * Handles the server reply to a material save for MaterialInfoActivity. A network error or an
 * empty body reports a failure message; otherwise the body is parsed as JSON. A true Result builds
 * a StoneMaterial from the Data object, stores it locally with saveOrUpdate and hands it to
 * onSaveSuccess. A false Result maps MSG_CODE through ErrorCodeMessages, and any parse failure or
 * missing key falls back to a server error message.
 */
package com.ixrelio.www.basicdata.materiel;

import android.text.TextUtils;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.utils.ErrorCodeMessages;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for save material information.
 */
class MaterialSaveCallback extends VolleyResponseHandler {

    final MaterialInfoActivity activity;

    MaterialSaveCallback(MaterialInfoActivity act) {
        activity = act;
    }

    @Override
    public void errorMessage(ErrorResult error) {
        // Every transport error gets the same network message; the ErrorResult's details are not
        // passed on.
        activity.onSaveFailed("网络异常，请检查网络");
    }

    @Override
    public void onResponse(String result) {
        // isEmpty treats null and an empty string alike, so a null body also fails here before any
        // parsing.
        if (TextUtils.isEmpty(result)) {
            activity.onSaveFailed("保存失败，请重试");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                // getBoolean throws if Result is missing or not a boolean, which sends control to
                // the catch below.
                if (json.getBoolean("Result")) {
                    JSONObject data = json.getJSONObject("Data");
                    // Each getString throws JSONException on a missing key, so the reply must
                    // carry all eighteen keys. A missing key aborts the save into the catch, and
                    // nothing is stored locally.
                    String materialCode = data.getString("ITEM_CODE");
                    String materialName = data.getString("ITEM_NAME");
                    String materialTapeCode = data.getString("ITEM_TYPE");
                    String materialCountryCode = data.getString("ITEM_PRO");
                    String imageUrl = data.getString("PATH");
                    String colorCode = data.getString("COLOR");
                    String lineCode = data.getString("LINE");
                    String sizeTapeCode = data.getString("LENGTH_UNIT");
                    String qtyTapeCode = data.getString("QTY_UNIT");
                    String weightTapeCode = data.getString("WEIGHT_UNIT");
                    String volumeTapeCode = data.getString("VOLUME_UNIT");
                    String areaTapeCode = data.getString("AREA_UNIT");
                    String orgCode = data.getString("OFFICE_CODE");
                    String createUser = data.getString("CREATE_USER");
                    String createTime = data.getString("CREATE_TIME");
                    String modifyUser = data.getString("UPDATE_USER");
                    String modifyTime = data.getString("UPDATE_TIME");
                    String rec = data.getString("REC");
                    // Arguments are positional and must match the StoneMaterial constructor order.
                    // The slot between the area unit and the org code gets an empty string because
                    // the reply supplies no value for it.
                    StoneMaterial material = new StoneMaterial(materialCode, materialName,
                            materialTapeCode, materialCountryCode, imageUrl, colorCode, lineCode,
                            sizeTapeCode, qtyTapeCode, weightTapeCode, volumeTapeCode,
                            areaTapeCode, "", orgCode, createUser, createTime, modifyUser,
                            modifyTime, rec);
                    // The record is saved locally before onSaveSuccess runs, so the store already
                    // holds it when the activity reacts.
                    material.saveOrUpdate();
                    activity.onSaveSuccess(material);
                } else {
                    String errorCode = json.getString("MSG_CODE");
                    String error = ErrorCodeMessages.translateErrorCode(errorCode);
                    activity.onSaveFailed(error);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Reached both for malformed JSON and for a reply missing any expected key.
                activity.onSaveFailed("服务器异常");
            }
        }
    }
}
