/*
 * Replaces the locally cached group headers with the list the server returns; a failed response
 * changes nothing.
 */
package com.ixrelio.www.utils;

import com.ixrelio.contentobj.HxGroupHeader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

final class GroupHeaderSyncCallback implements ResponseListener {

    @Override
    public void onResponse(ResponseData response) {
        if (response.success) {
            try {
                // The array is parsed before the table is cleared, so a malformed body keeps the
                // old cache; a bad element later leaves only the rows saved before it.
                JSONArray array = new JSONArray(response.data);
                //同步成功后，清除数据库缓存
                new com.activeandroid.query.Delete().from(HxGroupHeader.class).execute();
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject object = array.getJSONObject(i);
                    HxGroupHeader groupHeader = new HxGroupHeader(object);
                    groupHeader.save();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
