/*
 * Interprets the server reply to an upload and updates local storage and the notification. Two
 * known plain-text failure messages and any network error lead to a retry notification holding the
 * original inputs; any other body is parsed as JSON. A true Result saves the returned pictures and
 * builds a supply or purchase record, which is posted on the default EventBus inside a
 * ConfigWrapper before the notification is marked complete. A false Result or a parse failure gets
 * an error notification without a retry button.
 */
package com.ixrelio.www.service;

import com.android.volley.VolleyError;
import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.contentobj.StonePicture;
import com.ixrelio.contentobj.StonePurchaseInfo;
import com.ixrelio.contentobj.StoneSupplyInfo;
import com.ixrelio.www.event.ConfigWrapper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UploadResponseHandler implements dortevo.framework.net.VolleyCallback {


    final ImageUploadService service;

    final String messages;

    final String location;

    final String itemName;

    final ArrayList images;

    /**
     * Copied from the service at construction, so the outcome is shown on the notification the
     * upload began with even if the service fields change afterwards.
     */
    final int uploadType;

    final int notifyId;

    UploadResponseHandler(ImageUploadService service, String messages, String location, String itemName, ArrayList images) {
        this.service = service;
        this.uploadType = service.uploadType;
        this.notifyId = service.notifyId;
        this.messages = messages;
        this.location = location;
        this.itemName = itemName;
        this.images = images;
    }



    @Override
    public void onResponse(Object o) {
        // Expects the library to deliver the body as a String; any other type fails the cast.
        String response = (String)o;
        handleResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A transport error keeps all inputs, so the same upload can be resent from the
        // notification.
        service.showRetryNotification(uploadType, notifyId, messages, location, itemName, images);
    }



    public void handleResponse(String response) {
        // These exact plain-text bodies are treated as passing failures and offered for retry; any
        // other text goes to the JSON parser and, if it is not valid JSON, ends in
        // showServerError.
        if (response.equals("您当前网络太差，请网络稍好后重试！")) {
            service.showRetryNotification(uploadType, notifyId, messages, location, itemName, images);
        } else if (response.equals("当前服务器不稳定，请稍后再重试！")) {
            service.showRetryNotification(uploadType, notifyId, messages, location, itemName, images);
        } else {
            try {
                JSONObject resultJson = new JSONObject(response);
                // getBoolean throws JSONException when Result is missing or not a boolean, so such
                // a reply takes the showServerError path.
                boolean resultSuccess = resultJson.getBoolean("Result");
                if (resultSuccess) {
                    ConfigWrapper config = new ConfigWrapper();
                    // Type 0 handles a supply reply and type 1 a purchase reply; for any other
                    // value the wrapper is posted with only count set here.
                    if (uploadType == 0) {
                        // Every field below is required: getString and getBoolean throw on a
                        // missing key, which skips both the event and the completion notification.
                        JSONObject dataJson = resultJson.getJSONObject("Data");
                        String SUPPLY_ID = dataJson.getString("SUPPLY_ID");
                        String MESSAGES = dataJson.getString("MESSAGES");
                        String LOGO_IMG = dataJson.getString("LOGO_IMG");
                        String USER_IMG = dataJson.getString("USER_IMG");
                        String USER_NAME = dataJson.getString("USER_NAME");
                        String OFFICE_NAME = dataJson.getString("OFFICE_NAME");
                        String IDENTITY_ID = dataJson.getString("IDENTITY_ID");
                        String MESSAGES_DATE = dataJson.getString("MESSAGES_DATE");
                        String ITEM_TYPE = dataJson.getString("ITEM_TYPE");
                        String ITEM_PRO = dataJson.getString("ITEM_PRO");
                        String STATUS = dataJson.getString("STATUS");
                        String SOURCE = dataJson.getString("SOURCE");
                        String LOCATION = dataJson.getString("LOCATION");
                        boolean IS_DEL = dataJson.getBoolean("IS_DEL");
                        boolean IS_TOP = dataJson.getBoolean("IS_TOP");
                        String OFFICE_CODE = dataJson.getString("OFFICE_CODE");
                        String CREATE_USER = dataJson.getString("CREATE_USER");
                        String CREATE_TIME = dataJson.getString("CREATE_TIME");
                        String UPDATE_USER = dataJson.getString("UPDATE_USER");
                        String UPDATE_TIME = dataJson.getString("UPDATE_TIME");
                        String REC = dataJson.getString("REC");
                        String MOBILEPHONE =dataJson.getString("MOBILEPHONE");
                        JSONArray imgs = dataJson.getJSONArray("IMGS");
                        // Each picture is saved as soon as it is read, so a missing key in a later
                        // picture leaves the earlier ones stored before the exception path runs.
                        for (int i = 0; i < imgs.length(); i++) {
                            JSONObject jsonObject = imgs.getJSONObject(i);
                            String PICTURE_ID = jsonObject.getString("PICTURE_ID");
                            String IMGS_IDENTITY_ID = jsonObject.getString("IDENTITY_ID");
                            // Path and file name are joined with no separator added; for example
                            // "/upload/" and "a.jpg" give "/upload/a.jpg".
                            String IMG_URL = jsonObject.getString("PATH") + jsonObject.getString("FILE_NAME");
                            String IMG_TYPE = jsonObject.getString("TYPE");
                            boolean IMG_IS_DEL = jsonObject.getBoolean("IS_DEL");
                            String IMG_OFFICE_CODE = jsonObject.getString("OFFICE_CODE");
                            String IMG_CREATE_USER = jsonObject.getString("CREATE_USER");
                            String IMG_CREATE_TIME = jsonObject.getString("CREATE_TIME");
                            String IMG_UPDATE_USER = jsonObject.getString("UPDATE_USER");
                            String IMG_UPDATE_TIME = jsonObject.getString("UPDATE_TIME");
                            String IMG_REC = jsonObject.getString("REC");
                            StonePicture stonePicture = new StonePicture(PICTURE_ID, IMGS_IDENTITY_ID, IMG_URL, IMG_TYPE,
                                    IMG_IS_DEL, IMG_OFFICE_CODE, IMG_CREATE_USER, IMG_CREATE_TIME, IMG_UPDATE_USER,
                                    IMG_UPDATE_TIME, IMG_REC);
                            stonePicture.save();
                        }
                        // A JSON null for MESSAGES reads as the text "null" and is stored as an
                        // empty message; the first constructor argument is always an empty string
                        // here.
                        StoneSupplyInfo stoneSupplyInfo = new StoneSupplyInfo("", SUPPLY_ID, MESSAGES.equals("null") ? "" : MESSAGES, LOGO_IMG, USER_IMG, USER_NAME, OFFICE_NAME,
                                IDENTITY_ID, MESSAGES_DATE, ITEM_TYPE, ITEM_PRO, STATUS, SOURCE, LOCATION, IS_DEL, IS_TOP, OFFICE_CODE, CREATE_USER, CREATE_TIME, UPDATE_USER, UPDATE_TIME, REC, MOBILEPHONE);
                        // enabled is true for a supply result; the purchase branch sets it false.
                        config.enabled = true;
                        config.info = stoneSupplyInfo;
                    }
                    if (uploadType == 1) {
                        // The purchase branch first clears all stored pictures, comments and
                        // purchase records, then stores only this reply. The clearing happens
                        // before Data is read, so a true Result with unreadable Data still leaves
                        // these tables empty.
                        new com.activeandroid.query.Delete().from(StonePicture.class).execute();
                        new com.activeandroid.query.Delete().from(StoneCommentInfo.class).execute();
                        new com.activeandroid.query.Delete().from(StonePurchaseInfo.class).execute();
                        JSONObject dataJson = resultJson.getJSONObject("Data");
                        String PURCHASE_ID = dataJson.getString("PURCHASE_ID");
                        String MESSAGES = dataJson.getString("MESSAGES");
                        String LOGO_IMG = dataJson.getString("LOGO_IMG");
                        String USER_IMG = dataJson.getString("USER_IMG");
                        String USER_NAME = dataJson.getString("USER_NAME");
                        String OFFICE_NAME = dataJson.getString("OFFICE_NAME");
                        String IDENTITY_ID = dataJson.getString("IDENTITY_ID");
                        String MESSAGES_DATE = dataJson.getString("MESSAGES_DATE");
                        String ITEM_TYPE = dataJson.getString("ITEM_TYPE");
                        String ITEM_PRO = dataJson.getString("ITEM_PRO");
                        String STATUS = dataJson.getString("STATUS");
                        String SOURCE = dataJson.getString("SOURCE");
                        String LOCATION = dataJson.getString("LOCATION");
                        boolean IS_DEL = dataJson.getBoolean("IS_DEL");
                        boolean IS_TOP = dataJson.getBoolean("IS_TOP");
                        String OFFICE_CODE = dataJson.getString("OFFICE_CODE");
                        String CREATE_USER = dataJson.getString("CREATE_USER");
                        String CREATE_TIME = dataJson.getString("CREATE_TIME");
                        String UPDATE_USER = dataJson.getString("UPDATE_USER");
                        String UPDATE_TIME = dataJson.getString("UPDATE_TIME");
                        String REC = dataJson.getString("REC");
                        String MOBILEPHONE =dataJson.getString("MOBILEPHONE");
                        JSONArray imgs = dataJson.getJSONArray("IMGS");
                        for (int i = 0; i < imgs.length(); i++) {
                            JSONObject jsonObject = imgs.getJSONObject(i);
                            String PICTURE_ID = jsonObject.getString("PICTURE_ID");
                            String IMGS_IDENTITY_ID = jsonObject.getString("IDENTITY_ID");
                            String IMG_URL = jsonObject.getString("PATH") + jsonObject.getString("FILE_NAME");
                            String IMG_TYPE = jsonObject.getString("TYPE");
                            boolean IMG_IS_DEL = jsonObject.getBoolean("IS_DEL");
                            String IMG_OFFICE_CODE = jsonObject.getString("OFFICE_CODE");
                            String IMG_CREATE_USER = jsonObject.getString("CREATE_USER");
                            String IMG_CREATE_TIME = jsonObject.getString("CREATE_TIME");
                            String IMG_UPDATE_USER = jsonObject.getString("UPDATE_USER");
                            String IMG_UPDATE_TIME = jsonObject.getString("UPDATE_TIME");
                            String IMG_REC = jsonObject.getString("REC");
                            StonePicture stonePicture = new StonePicture(PICTURE_ID, IMGS_IDENTITY_ID, IMG_URL, IMG_TYPE,
                                    IMG_IS_DEL, IMG_OFFICE_CODE, IMG_CREATE_USER, IMG_CREATE_TIME, IMG_UPDATE_USER,
                                    IMG_UPDATE_TIME, IMG_REC);
                            stonePicture.save();
                        }
                        // The argument order differs from the supply record: ITEM_TYPE and
                        // ITEM_PRO come before IDENTITY_ID, and STATUS comes after LOCATION.
                        StonePurchaseInfo stoneBuyInfo = new StonePurchaseInfo("", PURCHASE_ID, MESSAGES.equals("null") ? "" : MESSAGES, LOGO_IMG, USER_IMG, USER_NAME, OFFICE_NAME, ITEM_TYPE, ITEM_PRO, IDENTITY_ID, MESSAGES_DATE, SOURCE, LOCATION, STATUS, IS_DEL, IS_TOP, OFFICE_CODE, CREATE_USER, CREATE_TIME, UPDATE_USER, UPDATE_TIME, REC, MOBILEPHONE);
                        config.enabled = false;
                        config.info = stoneBuyInfo;
                    }
                    // One record is built from each successful reply.
                    config.count = 1;
                    // Subscribers receive the config before the notification is marked done.
                    EventBus.getDefault().post(config);
                    // Sending 101 rather than 100 is what makes updateProgress show the completion
                    // ticker as well as the success text and auto-cancel.
                    service.updateProgress(101, uploadType, notifyId);
                } else {
                    // A false Result gets an error notification with the retry button hidden, so
                    // this upload is not offered for resending.
                    service.showServerErrorRetry(uploadType, notifyId);
                }
            } catch (JSONException e) {
                // Unparseable bodies and missing fields both end here with a final error
                // notification.
                service.showServerError(uploadType, notifyId);
            }
        }
    }
}
