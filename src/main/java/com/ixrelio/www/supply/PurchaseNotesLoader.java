/*
 * Parses one purchase-notes JSON response on a background thread and turns it into state on the
 * activity. On success it walks Data.Value. For each entry it saves the entry's pictures and
 * comments, records the first image path as the entry's label, and adds a StonePurchaseInfo to the
 * activity's purchaseList. It then posts PurchaseNotesUpdater to the UI thread to publish the
 * lists. A false Result sends MSG_CODE to onErrorResult instead. The activity's isRefresh flag
 * decides whether earlier data is cleared first, and isLoading is reset however run ends.
 */
package com.ixrelio.www.supply;

import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.contentobj.StonePicture;
import com.ixrelio.contentobj.StonePurchaseInfo;
import com.ixrelio.contentobj.StoneSupplyInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PurchaseNotesLoader extends Thread {

    PurchaseNotesActivity activity;
    String json;

    PurchaseNotesLoader(PurchaseNotesActivity a, String s) {
        activity = a;
        json = s;
    }

    /**
     * Runs on the thread started for this loader, so the activity's purchaseList and
     * purchaseLabels are modified off the UI thread.
     */
    public void run() {
        // size is the number of entries in this response, for example 10 for a ten-item page. It
        // is passed to PurchaseNotesUpdater, which uses 0 to mean no more entries.
        int size = 0;
        try {
            JSONObject jresult = new JSONObject(json);
            // A missing or non-boolean Result throws JSONException, which skips both branches and
            // goes straight to the catch.
            boolean result = jresult.getBoolean("Result");
            if (result) {
                JSONObject data = jresult.getJSONObject("Data");
                JSONArray value = data.getJSONArray("Value");
                size = value.length();
                if (activity.isRefresh) {
                    // A refresh drops the loaded lists and the stored tables before refilling them
                    activity.purchaseList.clear();
                    activity.purchaseLabels.clear();
                    new Delete().from(StoneSupplyInfo.class).execute();
                    new Delete().from(StonePicture.class).execute();
                    new Delete().from(StoneCommentInfo.class).execute();
                    // The raw response is cached, with arguments false and 0, only when isLoaded
                    // is false and isSelf returns true.
                    if(!activity.isLoaded && activity.isSelf()) activity.saveCache(json, false, 0);
                }
                // Any missing key or wrong type in an entry throws JSONException and stops the
                // loop. Entries already added stay in purchaseList, and pictures and comments
                // already saved stay stored, but no updater is posted.
                for (int i = 0; i < value.length(); i++) {
                    JSONObject jitem = value.getJSONObject(i);
                    String sPurchaseId = jitem.getString("PURCHASE_ID");
                    String sItemNumber = jitem.getString("MESSAGES");
                    String sItemAccessories = jitem.getString("LOGO_IMG");
                    String sCompanyName = jitem.getString("OFFICE_NAME");
                    String sIdentityId = jitem.getString("IDENTITY_ID");
                    String sDateTime = jitem.getString("MESSAGES_DATE");
                    String sItemType = jitem.getString("ITEM_TYPE");
                    String sItemPro = jitem.getString("ITEM_PRO");
                    String sStatus = jitem.getString("STATUS");
                    String sSource = jitem.getString("SOURCE");
                    String sLocation = jitem.getString("LOCATION");
                    boolean isDel = jitem.getBoolean("IS_DEL");
                    boolean isTop = jitem.getBoolean("IS_TOP");
                    String sOfficeCode = jitem.getString("OFFICE_CODE");
                    String sCreateUser = jitem.getString("CREATE_USER");
                    String sCreateTime = jitem.getString("CREATE_TIME");
                    String sUpdateUser = jitem.getString("UPDATE_USER");
                    String sUpdateTime = jitem.getString("UPDATE_TIME");
                    String sRec = jitem.getString("REC");
                    String sMobile = jitem.getString("MOBILEPHONE");
                    // Every picture of the entry is saved to the database, not only the first one.
                    JSONArray imgs = jitem.getJSONArray("IMGS");
                    for (int j = 0; j < imgs.length(); j++) {
                        JSONObject img = imgs.getJSONObject(j);
                        String sPictureId = img.getString("PICTURE_ID");
                        String sPictureIdentityId = img.getString("IDENTITY_ID");
                        // The URL is PATH followed directly by FILE_NAME with no separator added;
                        // for example, PATH "img/" and FILE_NAME "a.jpg" give "img/a.jpg".
                        String sUrl = img.getString("PATH") + img.getString("FILE_NAME");
                        String sTargetType = img.getString("TYPE");
                        boolean isPictureDel = img.getBoolean("IS_DEL");
                        String sPictureOfficeCode = img.getString("OFFICE_CODE");
                        String sPictureCreateUser = img.getString("CREATE_USER");
                        String sPictureCreateTime = img.getString("CREATE_TIME");
                        String sPictureUpdateUser = img.getString("UPDATE_USER");
                        String sPictureUpdateTime = img.getString("UPDATE_TIME");
                        String sPictureRec = img.getString("REC");
                        StonePicture picture = new StonePicture(sPictureId, sPictureIdentityId, sUrl, sTargetType, isPictureDel, sPictureOfficeCode, sPictureCreateUser, sPictureCreateTime, sPictureUpdateUser, sPictureUpdateTime, sPictureRec);
                        picture.save();
                    }
                    // purchaseLabels gets exactly one string per entry, an empty one when there
                    // are no images, so its indices stay in step with purchaseList.
                    if(imgs.length() == 0) activity.purchaseLabels.add("");
                    else {
                        JSONObject img = imgs.getJSONObject(0);
                        String sPath = img.getString("PATH");
                        String sFileName = img.getString("FILE_NAME");
                        activity.purchaseLabels.add(sPath + sFileName);
                    }
                    JSONArray comments = jitem.getJSONArray("COMMENT");
                    for (int j = 0; j < comments.length(); j++) {
                        JSONObject comment = comments.getJSONObject(j);
                        String sCommentId = comment.getString("COMMENT_ID");
                        String sCommentUserId = comment.getString("IDENTITY_ID");
                        String sFromUserId = comment.getString("PARENT_ID");
                        String sContent = comment.getString("COMMENT");
                        boolean isCommentDel = comment.getBoolean("IS_DEL");
                        String sCommentOfficeCode = comment.getString("OFFICE_CODE");
                        String sRCreateUser = comment.getString("CREATE_USER");
                        String sRCreateTime = comment.getString("CREATE_TIME");
                        String sRUpdateUser = comment.getString("UPDATE_USER");
                        String sRUpdateTime = comment.getString("UPDATE_TIME");
                        String sRRec = comment.getString("REC");
                        String sRUserPortrait = comment.getString("USER_PORTRAIT");
                        String sRUserName = comment.getString("USER_NAME");
                        String sFromUserName = comment.getString("PARENT_USER_NAME");
                        String sFromUserCode = comment.getString("PARENT_USER_CODE");
                        String sFromUserPortrait = comment.getString("PARENT_USER_PORTRAIT");
                        StoneCommentInfo commentInfo = new StoneCommentInfo(sCommentId, sContent, isCommentDel, sCommentUserId, sFromUserId, "", sCommentOfficeCode, sRCreateUser, sRCreateTime, sRUpdateUser, sRUpdateTime, sRRec, sRUserPortrait, sRUserName, sFromUserName, sFromUserCode, sFromUserPortrait);
                        commentInfo.save();
                    }
                    // The purchase entry is held only in memory in purchaseList; unlike the
                    // pictures and comments, it is not saved here.
                    StonePurchaseInfo purchaseInfo = new StonePurchaseInfo("", sPurchaseId, sItemNumber, sItemAccessories, "", sCompanyName, "", sItemType, sItemPro, sIdentityId, sDateTime, sSource, sLocation, sStatus, isDel, isTop, sOfficeCode, sCreateUser, sCreateTime, sUpdateUser, sUpdateTime, sRec, sMobile);
                    activity.purchaseList.add(purchaseInfo);
                }
                // The lists the UI reads are changed only on the UI thread: the updater copies
                // purchaseList and purchaseLabels into purchases and purchaseIds there, then
                // notifies purchaseAdapter.
                activity.runOnUiThread(new PurchaseNotesUpdater(this, size));
            } else {
                // On a false Result nothing is cleared or posted, and onErrorResult is called from
                // this worker thread.
                String errorMsg = jresult.getString("MSG_CODE");
                activity.onErrorResult(errorMsg);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged. Since no updater runs, onRefreshComplete is not
            // called from this path.
            e.printStackTrace();
        } finally {
            // isLoading is cleared on every exit path, whether parsing succeeded, failed or threw.
            activity.isLoading = false;
        }
    }
}
