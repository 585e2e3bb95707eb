/*
 * Turns a supply or purchase list response into PublishInfo objects: type 0 yields supplies, and
 * any other value yields purchases. It also fills caller-supplied maps with each entry's pictures,
 * comments and praises. parseSupplyList walks Data.Value once, and for each entry reads the fixed
 * fields, then its IMGS, COMMENT and PRAISE_USERS arrays, storing those lists in the maps before
 * appending one object to result. Nothing is cleared first, so the caller decides whether results
 * and maps build up across pages. The return value counts entries marked IS_TOP.
 */
package com.ixrelio.www.supply;

import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.contentobj.StonePicture;
import com.ixrelio.contentobj.StonePraiseInfo;
import com.ixrelio.contentobj.StonePurchaseInfo;
import com.ixrelio.contentobj.StoneSupplyInfo;
import com.ixrelio.www.plate.PublishInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupplyJsonParser {
    /**
     * Every listed key is required. A missing key or wrong type throws JSONException and stops
     * parsing, leaving result and the maps holding whatever was already added, including parts of
     * the current entry. Unlike the parse thread, this method does not check the Result flag.
     */
    public static int parseSupplyList(int type, JSONObject jsonObj,
                                      Map<String, ArrayList<StonePicture>> imagesMap,
                                      Map<String, ArrayList<StoneCommentInfo>> commentsMap,
                                      Map<String, ArrayList<StonePraiseInfo>> praisesMap,
                                      Map<String, StonePraiseInfo> isPraisedMap,
                                      List<PublishInfo> result) throws JSONException {
        JSONObject obj = jsonObj.getJSONObject("Data");
        JSONArray jsonArray = obj.getJSONArray("Value");
        int topCount = 0;
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jobj = jsonArray.getJSONObject(i);
            // Android's getString returns a JSON null as the text "null", which is why later code
            // compares against that string.
            String userName = jobj.getString("USER_NAME");
            String messages = jobj.getString("MESSAGES");
            String logoImg = jobj.getString("LOGO_IMG");
            String userImg = jobj.getString("USER_IMG");
            String officeName = jobj.getString("OFFICE_NAME");
            String identityId = jobj.getString("IDENTITY_ID");
            String messagesDate = jobj.getString("MESSAGES_DATE");
            String itemType = jobj.getString("ITEM_TYPE");
            String itemPro = jobj.getString("ITEM_PRO");
            String status = jobj.getString("STATUS");
            String source = jobj.getString("SOURCE");
            String location = jobj.getString("LOCATION");
            boolean isDel = jobj.getBoolean("IS_DEL");
            boolean isTop = jobj.getBoolean("IS_TOP");
            // For example, three entries with IS_TOP true, false, true make the method return 2.
            if (isTop)
                topCount++;
            String officeCode = jobj.getString("OFFICE_CODE");
            String createUser = jobj.getString("CREATE_USER");
            String createTime = jobj.getString("CREATE_TIME");
            String updateUser = jobj.getString("UPDATE_USER");
            String updateTime = jobj.getString("UPDATE_TIME");
            String rec = jobj.getString("REC");
            String mobilePhoneNum = jobj.getString("MOBILEPHONE");
            String id;
            // type picks the id field: 0 reads SUPPLY_ID, and any other value reads PURCHASE_ID.
            if (type == 0) {
                id = jobj.getString("SUPPLY_ID");
            } else {
                id = jobj.getString("PURCHASE_ID");
            }
            // save images
            JSONArray array = jobj.getJSONArray("IMGS");
            ArrayList<StonePicture> list = new ArrayList<>();
            for (int j = 0; j < array.length(); j++) {
                JSONObject object = array.getJSONObject(j);
                String pictureId = object.getString("PICTURE_ID");
                String identityId2 = object.getString("IDENTITY_ID");
                String path = object.getString("PATH");
                String fileName = object.getString("FILE_NAME");
                // PATH and FILE_NAME are joined with no separator, so "img/" and "a.jpg" give
                // "img/a.jpg"; any separator has to already end PATH.
                String picture = path + fileName;
                String type2 = object.getString("TYPE");
                boolean isDel2 = object.getBoolean("IS_DEL");
                String officeCode2 = object.getString("OFFICE_CODE");
                String createUser2 = object.getString("CREATE_USER");
                String createTime2 = object.getString("CREATE_TIME");
                String updateUser2 = object.getString("UPDATE_USER");
                String updateTime2 = object.getString("UPDATE_TIME");
                String rec2 = object.getString("REC");
                StonePicture image = new StonePicture(
                        pictureId, identityId2, picture, type2,
                        isDel2, officeCode2, createUser2, createTime2,
                        updateUser2, updateTime2, rec2);
                list.add(image);
            }
            // Pictures and comments are keyed by IDENTITY_ID, and a later entry with the same
            // identity replaces the earlier list.
            imagesMap.put(identityId, list);

            // save comment
            JSONArray comments = jobj.getJSONArray("COMMENT");
            ArrayList<StoneCommentInfo> commentList = new ArrayList<>();
            for (int k = 0; k < comments.length(); k++) {
                JSONObject object = comments.getJSONObject(k);
                String commentId = object.getString("COMMENT_ID");
                String identityId3 = object.getString("IDENTITY_ID");
                String parentId = object.getString("PARENT_ID");
                String officeName2 = object.getString("OFFICE_NAME");
                String comment = object.getString("COMMENT");
                boolean isDel3 = object.getBoolean("IS_DEL");
                String officeCode3 = object.getString("OFFICE_CODE");
                String createUser3 = object.getString("CREATE_USER");
                String createTime3 = object.getString("CREATE_TIME");
                String updateUser3 = object.getString("UPDATE_USER");
                String updateTime3 = object.getString("UPDATE_TIME");
                String userPortrait = object.getString("USER_PORTRAIT");
                String rec3 = object.getString("REC");
                String userNamee = object.getString("USER_NAME");
                String parentUserName = object.getString("PARENT_USER_NAME");
                String parentUserCode = object.getString("PARENT_USER_CODE");
                String parentUserPortrait = object.getString("PARENT_USER_PORTRAIT");
                StoneCommentInfo commentInfo = new StoneCommentInfo(
                        commentId, comment, isDel3, identityId3,
                        parentId, officeName2, officeCode3,
                        createUser3, createTime3, updateUser3,
                        updateTime3, rec3, userPortrait, userNamee, parentUserName, parentUserCode
                        , parentUserPortrait);
                commentList.add(commentInfo);
            }
            // This uses the same IDENTITY_ID key as the pictures, so both maps can be read with
            // one identity.
            commentsMap.put(identityId, commentList);

            // save prise
            JSONArray priseDatas = jobj.getJSONArray("PRAISE_USERS");
            ArrayList<StonePraiseInfo> praiseList = new ArrayList<>();
            for (int k = 0; k < priseDatas.length(); k++) {
                JSONObject object = priseDatas.getJSONObject(k);
                String messageId = object.getString("MESSAGE_ID");
                String messageType = object.getString("MESSAGE_TYPE");
                String identityId2 = object.getString("IDENTITY_ID");
                String userCode = object.getString("USER_CODE");
                String praiseUserName = object.getString("USER_NAME");
                String userType = object.getString("USER_TYPE");
                String userImg2 = object.getString("USER_IMG");
                String createUser2 = object.getString("CREATE_USER");
                String createTime2 = object.getString("CREATE_TIME");
                String updateUser2 = object.getString("UPDATE_USER");
                String updateTime2 = object.getString("UPDATE_TIME");
                String rec2 = object.getString("REC");
                StonePraiseInfo praiseInfo = new StonePraiseInfo(
                        messageId, messageType, identityId2,
                        userCode, praiseUserName, userType, userImg2,
                        createUser2, createTime2, updateUser2,
                        updateTime2, rec2);
                praiseList.add(praiseInfo);
                // isPraisedMap is shared by all entries. Its key is the praising user's name, or
                // USER_CODE when the name is "null". A user who praised several entries keeps only
                // the last praise.
                isPraisedMap.put(!praiseUserName.equals("null") ? praiseUserName
                        : userCode, praiseInfo);
            }
            // Praises are keyed by the supply or purchase id, not by IDENTITY_ID as images and
            // comments are, so look-ups need the matching key.
            praisesMap.put(id, praiseList);

            PublishInfo publish;
            if (type == 0) {
                // A null message becomes an empty string, while the other text fields keep "null"
                // as it is.
                StoneSupplyInfo supplyInfo = new StoneSupplyInfo("", id, messages.equals("null") ? ""
                        : messages, logoImg, userImg, userName,
                        officeName, identityId, messagesDate, itemType,
                        itemPro, status, source, location, isDel, isTop,
                        officeCode, createUser, createTime, updateUser, updateTime,
                        rec, mobilePhoneNum);
                publish = supplyInfo;

            } else {
                // The argument order differs from StoneSupplyInfo's: itemType and itemPro come
                // before identityId, and status follows location. Each call must therefore follow
                // its own constructor.
                StonePurchaseInfo purchaseInfo = new StonePurchaseInfo("", id, messages.equals("null") ? "" : messages, logoImg, userImg, userName, officeName, itemType, itemPro,
                        identityId, messagesDate, source, location, status, isDel, isTop,
                        officeCode, createUser, createTime, updateUser, updateTime, rec, mobilePhoneNum);
                publish = purchaseInfo;
            }
            // Entries are appended after anything already in result, in response order.
            result.add(publish);
        }
        // This counts only the entries parsed in this call, not any already in result.
        return topCount;
    }
}
