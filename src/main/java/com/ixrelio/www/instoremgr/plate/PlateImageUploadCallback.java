/*
 * Handles the server's reply to an image upload for the adding activity, dismissing the progress
 * view first in every outcome. A successful reply's Data string becomes the piece URL, the stored
 * image URL and part of a 120 by 120 thumbnail URL; a failed one passes MSG_CODE to onErrorResult.
 */
package com.ixrelio.www.instoremgr.plate;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class PlateImageUploadCallback extends VolleyResponseHandler {
    final AddPlateMaterielByPieceActivity activity;

    PlateImageUploadCallback(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void errorMessage(ErrorResult paramErrorResult) {
        activity.dismissProgressView();
        activity.toast("网络异常，请检查网络");
    }

    @Override
    public void onResponse(String paramString) {
        activity.dismissProgressView();
        try {
            JSONObject localJSONObject = new JSONObject(paramString);
            if (localJSONObject.getBoolean("Result")) {
                activity.toast("上传成功！");
                String str = localJSONObject.getString("Data");
                // pieceItem may be null; the URL is then kept only in the activity's imageUrl and
                // imageThumbUrl.
                if (activity.pieceItem != null)
                    activity.pieceItem.setUrl(str);
                activity.uploadStatusView.setText("已上传");
                activity.imageUrl = str;
                activity.imageThumbUrl = ("http://appapi.images.example/img/getimg?url=" + str + "&width=120&height=120" + "&type=2");
            } else {
                String str = localJSONObject.getString("MSG_CODE");
                activity.onErrorResult(str);
            }
        } catch (JSONException localJSONException) {
            // Malformed or incomplete JSON, such as a missing "Result" key, lands here and shows a
            // server-error toast.
            localJSONException.printStackTrace();
            activity.toast("服务器异常");
        }
    }
}
