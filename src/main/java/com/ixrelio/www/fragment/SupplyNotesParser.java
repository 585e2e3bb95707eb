/*
 * Parses a supply-list JSON reply on a background thread into the fragment's staging lists, then
 * hands the result to the UI thread. Each parsed entry adds a StoneSupplyInfo to allSupplies and
 * one image key to pendingIds. On success SupplyNotesUpdateTask copies the staging lists into the
 * shown ones. A false Result reports MSG_CODE and queues SupplyNotesLoadFailTask, and a JSON error
 * also queues that fail task.
 */
package com.ixrelio.www.fragment;

import android.app.Activity;

import com.ixrelio.contentobj.StoneSupplyInfo;
import com.ixrelio.www.BasicActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SupplyNotesParser extends Thread {
    SupplyNotesParser(SupplyNotesFragment supplyNotesFragment, String response) {
        fragment = supplyNotesFragment;
        json = response;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            boolean suc = result.getBoolean("Result");
            if (suc) {
                JSONObject datas = result.getJSONObject("Data");
                JSONArray ar = datas.getJSONArray("Value");
                int size = ar.length();
                // On a refresh the staging lists are emptied first; otherwise the new entries are
                // appended after what the lists already hold.
                if (fragment.refreshing) {
                    fragment.allSupplies.clear();
                    fragment.pendingIds.clear();
                }
                // Each listed key is required. A missing key throws and ends the loop early, and
                // only the load is ended.
                for (int i = 0; i < size; i++) {
                    JSONObject item = ar.getJSONObject(i);
                    String supplyId = item.getString("SUPPLY_ID");
                    String messages = item.getString("MESSAGES");
                    String logoImg = item.getString("LOGO_IMG");
                    String userImg = item.getString("USER_IMG");
                    String officeName = item.getString("OFFICE_NAME");
                    String identityId = item.getString("IDENTITY_ID");
                    String messagesDate = item.getString("MESSAGES_DATE");
                    // The image string passed to StoneSupplyInfo is empty, and the entry's image
                    // key goes to pendingIds instead.
                    String imgStr = "";
                    String itemType = item.getString("ITEM_TYPE");
                    String itemPro = item.getString("ITEM_PRO");
                    String status = item.getString("STATUS");
                    String source = item.getString("SOURCE");
                    String location = item.getString("LOCATION");
                    boolean isDel = item.getBoolean("IS_DEL");
                    boolean isTop = item.getBoolean("IS_TOP");
                    String officeCode = item.getString("OFFICE_CODE");
                    String createUser = item.getString("CREATE_USER");
                    String createTime = item.getString("CREATE_TIME");
                    String updateUser = item.getString("UPDATE_USER");
                    String updateTime = item.getString("UPDATE_TIME");
                    String rec = item.getString("REC");
                    String mobilePhone = item.getString("MOBILEPHONE");

                    JSONArray imgs = item.getJSONArray("IMGS");
                    // An entry without images still adds an empty string, so pendingIds gains one
                    // key per entry. Otherwise only the first image is used, as PATH followed
                    // directly by FILE_NAME, so "/a/" and "b.jpg" give "/a/b.jpg".
                    if (imgs.length() == 0) {
                        fragment.pendingIds.add("");
                    }
                    else {
                        JSONObject img = imgs.getJSONObject(0);
                        String path = img.getString("PATH");
                        String fileName = img.getString("FILE_NAME");
                        fragment.pendingIds.add(path + fileName);
                    }

                    StoneSupplyInfo info = new StoneSupplyInfo("", supplyId, messages, logoImg, userImg,
                            officeName, imgStr, identityId, messagesDate, itemType, itemPro, status, source,
                            location, isDel, isTop, officeCode, createUser, createTime, updateUser, updateTime,
                            rec, mobilePhone);
                    fragment.allSupplies.add(info);
                }
                // The fragment may be detached by the time parsing ends, and then nothing is
                // posted and the parsed data stays in the staging lists without being shown.
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                // size is the number of entries in this reply, not the total held, so a reply of
                // 10 entries passes 10 even when the lists already held 10.
                activity.runOnUiThread(new SupplyNotesUpdateTask(this, size));
            }
            else {
                // The error code is reported through the activity before the fail task is queued,
                // and with no activity neither happens.
                String msgCode = result.getString("MSG_CODE");
                BasicActivity basicActivity = fragment.getBasicActivity();
                if (basicActivity != null) {
                    basicActivity.onErrorResult(msgCode);
                    basicActivity.runOnUiThread(new SupplyNotesLoadFailTask(fragment));
                }
            }
        } catch (JSONException e) {
            // A parse failure at any point, including partway through the entries, queues the fail
            // task, and entries already added stay in the staging lists.
            e.printStackTrace();
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new SupplyNotesLoadFailTask(fragment));
            }
        }
    }

    final String json;

    final SupplyNotesFragment fragment;

}
