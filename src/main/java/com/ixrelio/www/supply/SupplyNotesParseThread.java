/*
 * Parses a notes-list response on a background thread. It saves pictures and comments to the local
 * database and builds StoneSupplyInfo objects and first-image paths in the activity's
 * pendingSupplies and supplyImages. On success it posts SupplyNotesUpdateTask to the UI thread,
 * which copies those lists into the displayed ones; on a false Result or bad JSON it posts
 * SupplyNotesLoadFailTask instead. A refresh clears the pending lists and the tables first, while
 * a load-more appends, so pendingSupplies holds every page loaded since the last refresh.
 * isLoading is cleared whatever the outcome.
 */
package com.ixrelio.www.supply;

import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.contentobj.StonePicture;
import com.ixrelio.contentobj.StoneSupplyInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SupplyNotesParseThread extends Thread {

    final SupplyNotesActivity activity;
    final String json;

    SupplyNotesParseThread(SupplyNotesActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            // A missing Result key throws and ends in the catch below, the same as malformed JSON.
            boolean bln = jsonObj.getBoolean("Result");
            if (bln) {
                JSONObject result = jsonObj.getJSONObject("Data");
                JSONArray jsonArray = result.getJSONArray("Value");
                final int length = jsonArray.length();
                // Only a refresh starts over. It empties both pending lists and deletes all stored
                // supplies, pictures and comments, so rows from earlier pages are not mixed with
                // the new first page.
                if (activity.isRefreshing) {
                    activity.pendingSupplies.clear();
                    activity.supplyImages.clear();
                    new Delete().from(StoneSupplyInfo.class).execute();
                    new Delete().from(StonePicture.class)
                            .execute();
                    new Delete().from(StoneCommentInfo.class)
                            .execute();
                    // The raw response is cached only on a refresh, only when isInitialized is
                    // false, and only when isCurrentUser passes. The load callback clears
                    // isInitialized before handing a network response here.
                    if (!activity.isInitialized && activity.isCurrentUser())
                        activity.saveCache(json, false, 0);
                }
                // If a key is missing partway through, earlier entries stay in pendingSupplies and
                // the database, but no update task is posted for them.
                for (int i = 0; i < length; i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String supplyId = obj.getString("SUPPLY_ID");
                    String messages = obj.getString("MESSAGES");
                    String logoImg = obj.getString("LOGO_IMG");
                    String userImg = obj.getString("USER_IMG");
                    String officeName = obj.getString("OFFICE_NAME");
                    String identityId = obj.getString("IDENTITY_ID");
                    String messagesDate = obj.getString("MESSAGES_DATE");
                    String itemType = obj.getString("ITEM_TYPE");
                    String itemPro = obj.getString("ITEM_PRO");
                    String status = obj.getString("STATUS");
                    String source = obj.getString("SOURCE");
                    String location = obj.getString("LOCATION");
                    boolean isDel = obj.getBoolean("IS_DEL");
                    boolean isTop = obj.getBoolean("IS_TOP");
                    String officeCode = obj.getString("OFFICE_CODE");
                    String createUser = obj.getString("CREATE_USER");
                    String createTime = obj.getString("CREATE_TIME");
                    String updateUser = obj.getString("UPDATE_USER");
                    String updateTime = obj.getString("UPDATE_TIME");
                    String rec = obj.getString("REC");
                    String mobilePhoneNum = obj.getString("MOBILEPHONE");
                    // save image
                    JSONArray array = obj.getJSONArray("IMGS");
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject object = array.getJSONObject(j);
                        String pictureId = object.getString("PICTURE_ID");
                        String identityId2 = object.getString("IDENTITY_ID");
                        String path = object.getString("PATH");
                        String fileName = object.getString("FILE_NAME");
                        // This String shares the class's name, but in the new expression below,
                        // StonePicture still names the type.
                        String StonePicture = path + fileName;
                        String type = object.getString("TYPE");
                        boolean isDel2 = object.getBoolean("IS_DEL");
                        String officeCode2 = object.getString("OFFICE_CODE");
                        String createUser2 = object.getString("CREATE_USER");
                        String createTime2 = object.getString("CREATE_TIME");
                        String updateUser2 = object.getString("UPDATE_USER");
                        String updateTime2 = object.getString("UPDATE_TIME");
                        String rec2 = object.getString("REC");
                        StonePicture image = new StonePicture(
                                pictureId, identityId2, StonePicture, type,
                                isDel2, officeCode2, createUser2, createTime2,
                                updateUser2, updateTime2, rec2);
                        // Each picture of each entry is stored as its own database row.
                        image.save();
                    }
                    // supplyImages gets exactly one entry per supply: the first picture's path, or
                    // "" when IMGS is empty. This keeps index i aligned with pendingSupplies, so
                    // entries with 2 pictures and with none add "path/file" and "".
                    if (array.length() == 0) {
                        activity.supplyImages.add("");
                    } else {
                        JSONObject object = array.getJSONObject(0);
                        String path = object.getString("PATH");
                        String fileName = object.getString("FILE_NAME");
                        activity.supplyImages.add(path + fileName);
                    }

                    // save comment
                    JSONArray comments = obj.getJSONArray("COMMENT");
                    for (int k = 0; k < comments.length(); k++) {
                        JSONObject object = comments.getJSONObject(k);
                        String commentId = object.getString("COMMENT_ID");
                        String identityId3 = object.getString("IDENTITY_ID");
                        String parentId = object.getString("PARENT_ID");
                        String comment = object.getString("COMMENT");
                        boolean isDel3 = object.getBoolean("IS_DEL");
                        String officeCode3 = object.getString("OFFICE_CODE");
                        String createUser3 = object.getString("CREATE_USER");
                        String createTime3 = object.getString("CREATE_TIME");
                        String updateUser3 = object.getString("UPDATE_USER");
                        String updateTime3 = object.getString("UPDATE_TIME");
                        String rec3 = object.getString("REC");
                        String userPortrait = object.getString("USER_PORTRAIT");
                        String userNamee = object.getString("USER_NAME");
                        String parentUserName = object.getString("PARENT_USER_NAME");
                        String parentUserCode = object.getString("PARENT_USER_CODE");
                        String parentUserPortrait = object.getString("PARENT_USER_PORTRAIT");
                        // OFFICE_NAME is not read here, so stored comments get an empty office
                        // name.
                        StoneCommentInfo commentInfo = new StoneCommentInfo(
                                commentId, comment, isDel3, identityId3,
                                parentId, "", officeCode3, createUser3,
                                createTime3, updateUser3, updateTime3, rec3,
                                userPortrait, userNamee, parentUserName, parentUserCode, parentUserPortrait);
                        commentInfo.save();
                    }
                    // Unlike pictures and comments, the supply object is not saved to the
                    // database; it only goes to pendingSupplies for the UI.
                    StoneSupplyInfo stoneSupply = new StoneSupplyInfo("", supplyId, messages,
                            logoImg, userImg, officeName, "", identityId,
                            messagesDate, itemType, itemPro, status, source,
                            location, isDel, isTop, officeCode, createUser, createTime,
                            updateUser, updateTime, rec, mobilePhoneNum);
                    activity.pendingSupplies.add(stoneSupply);

                }

                // length is this page's entry count. The update task uses it to choose the
                // load-more toast.
                activity.runOnUiThread(new SupplyNotesUpdateTask(this, length));

            } else {
                String errorCode = jsonObj.getString("MSG_CODE");
                // onErrorResult receives MSG_CODE on this background thread, before the failure
                // task is posted to the UI thread.
                activity.onErrorResult(errorCode);
                activity.runOnUiThread(new SupplyNotesLoadFailTask(activity));
            }
        } catch (JSONException e) {
            // Malformed JSON is logged; the list shown is left unchanged and the load is ended as
            // a failed request ends it.
            e.printStackTrace();
            activity.runOnUiThread(new SupplyNotesLoadFailTask(activity));
        } finally {
            // Clearing the flag here lets a new load start after success, an error result or a
            // parse failure alike.
            activity.isLoading = false;
        }

    }
}
