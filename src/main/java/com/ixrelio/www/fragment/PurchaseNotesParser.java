/*
 * Parses one purchase-notes JSON reply off the main thread and stages the result in the fragment's
 * working lists, then posts an update to the UI thread that publishes them. The thread writes only
 * to allPurchases and ids. PurchaseNotesUpdater later copies those into the lists the adapter
 * displays, so the adapter's data changes only on the UI thread. A false Result sends the server's
 * message code to the host activity instead. A JSON error is printed and ends the run without
 * posting an update.
 */
package com.ixrelio.www.fragment;

import android.app.Activity;

import com.ixrelio.contentobj.StonePurchaseInfo;
import com.ixrelio.www.BasicActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PurchaseNotesParser extends Thread {

    final PurchaseNotesFragment fragment;
    final String json;

    PurchaseNotesParser(PurchaseNotesFragment fragment, String json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("Result")) {
                JSONObject dataObj = jsonObject.getJSONObject("Data");
                JSONArray jsonArray = dataObj.getJSONArray("Value");
                int len = jsonArray.length();
                // A refresh replaces the staged lists. Otherwise new entries are appended after
                // the ones already staged, so further pages accumulate.
                if (fragment.refreshing) {
                    fragment.allPurchases.clear();
                    fragment.ids.clear();
                }
                for (int i = 0; i < len; i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // Each getString or getBoolean throws if its key is missing, which jumps to
                    // the catch and leaves the earlier entries of this page staged but
                    // unpublished.
                    String purchaseId = obj.getString("PURCHASE_ID");
                    String purchaseTitle = obj.getString("MESSAGES");
                    String purchaseLogo = obj.getString("LOGO_IMG");
                    String ownerName = obj.getString("OFFICE_NAME");
                    String identityId = obj.getString("IDENTITY_ID");
                    String purchaseDate = obj.getString("MESSAGES_DATE");
                    String purchaseType = obj.getString("ITEM_TYPE");
                    String mined = obj.getString("ITEM_PRO");
                    String precise = obj.getString("STATUS");
                    String imagesKey = obj.getString("SOURCE");
                    String address = obj.getString("LOCATION");
                    boolean selected = obj.getBoolean("IS_DEL");
                    boolean significant = obj.getBoolean("IS_TOP");
                    String officeCode = obj.getString("OFFICE_CODE");
                    String createUser = obj.getString("CREATE_USER");
                    String createTime = obj.getString("CREATE_TIME");
                    String updateUser = obj.getString("UPDATE_USER");
                    String updateTime = obj.getString("UPDATE_TIME");
                    String rec = obj.getString("REC");

                    String phone = obj.getString("MOBILEPHONE");

                    JSONArray imgs = obj.getJSONArray("IMGS");
                    // Exactly one id is added per entry, an empty string when there are no images,
                    // so ids stays index-aligned with allPurchases. With images, the first image's
                    // PATH and FILE_NAME are joined: "/up/" + "a.jpg" gives "/up/a.jpg".
                    if (imgs.length() == 0) {
                        fragment.ids.add("");
                    } else {
                        JSONObject indexObj = imgs.getJSONObject(0);
                        String path = indexObj.getString("PATH");
                        String name = indexObj.getString("FILE_NAME");
                        fragment.ids.add(path + name);
                    }
                    StonePurchaseInfo information = new StonePurchaseInfo("", purchaseId, purchaseTitle,
                            purchaseLogo, "", ownerName, "", purchaseType, mined, identityId, purchaseDate,
                            imagesKey, address, precise, selected, significant, officeCode,
                            createUser, createTime, updateUser, updateTime, rec, phone);

                    fragment.allPurchases.add(information);
                }
                Activity activity = fragment.getActivity();
                // Without an attached activity there is no way to reach the UI thread, so the
                // staged data is left unpublished.
                if (activity == null) {
                    return;
                }
                // len is the size of this page only, not of the accumulated list.
                activity.runOnUiThread(new PurchaseNotesUpdater(this, len));
            } else {
                String msgCode = jsonObject.getString("MSG_CODE");
                BasicActivity basicActivity = fragment.getBasicActivity();
                if (basicActivity != null) {
                    basicActivity.onErrorResult(msgCode);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
