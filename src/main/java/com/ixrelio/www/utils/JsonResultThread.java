/*
 * Parses a server reply envelope off the main thread into an ApiResult and hands it to an
 * ObjectResultHandler as a Message. The reply must be an object with a boolean "Result". When
 * true, its "Data" is mapped with Gson to clazz, either as a list (resultType 1) or as a single
 * object (resultType 0). When false, the "MSG_CODE" text becomes the error message.
 */
package com.ixrelio.www.utils;

import android.os.Message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonResultThread extends Thread {

    final String json;
    final int resultType;
    final String key;
    final Class clazz;
    final ObjectResultHandler handler;
    JsonResultThread(String jstr, int rtype, String k, Class cls, ObjectResultHandler h) {
        json = jstr;
        resultType = rtype;
        key = k;
        clazz = cls;
        handler = h;
    }

    public void run() {
        ApiResult result = new ApiResult();
        try {
            JSONObject object = new JSONObject(json);
            boolean r = object.getBoolean("Result");
            if (r) {
                // Set before Data is read, so a later parse failure overwrites it in the catch.
                result.errorCode = 5596791;
                Object o = object.get("Data");
                // 1: list result, 0: single object result
                if (resultType == 1) {
                    // For lists, Data may be an object holding the array under key, or the array
                    // itself. Any other kind leaves result.data null.
                    if (o instanceof JSONObject) {
                        JSONArray array = ((JSONObject) o).getJSONArray(key);
                        // The org.json array is serialized and parsed again by Gson so that each
                        // element can go through fromJson.
                        JsonArray ja = new JsonParser().parse(array.toString()).getAsJsonArray();
                        List<Object> list = new ArrayList<Object>();
                        for (int i = 0; i < ja.size(); i++) {
                            JsonElement je = ja.get(i);
                            list.add(GsonHolder.getGson().fromJson(je, clazz));
                        }
                        result.data = list;
                    }
                    if (o instanceof JSONArray) {
                        JSONArray objArray = (JSONArray) o;
                        JsonArray ja = new JsonParser().parse(objArray.toString()).getAsJsonArray();
                        List<Object> list = new ArrayList<Object>();
                        for (int i = 0; i < ja.size(); i++) {
                            JsonElement je = ja.get(i);
                            list.add(GsonHolder.getGson().fromJson(je, clazz));
                        }
                        result.data = list;
                    }
                } else if (resultType == 0) {
                    // A Data value that is not a JSONObject throws JSONException, which is caught
                    // below and reported with the parse-error code.
                    JSONObject obj = object.getJSONObject("Data");
                    Object oj = GsonHolder.getGson().fromJson(obj.toString(), clazz);
                    result.data = oj;
                }
            } else {
                result.errorCode = 5596792;
                String msg = object.getString("MSG_CODE");
                result.errorMsg = msg;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.errorCode = 5596792;
            result.errorMsg = "ANNLYZE_ERROR";
            return;
        } finally {
            // Runs even after the return in the catch, so the handler gets one message for every
            // run, whether parsing succeeded or failed.
            Message msg = handler.obtainMessage();
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }
}
