/*
 * Parses a JSON string into a list of beanClass objects on its own thread and posts the result to
 * the given handler. The root may be a bare array or an object whose "Value" field holds the
 * array, and each element is converted with the shared Gson instance. The list is wrapped in an
 * ApiResult and sent as the obj of a single Message.
 */
package com.ixrelio.www.utils;

import android.os.Message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

final class ListParseThread extends Thread {
    final String json;
    final Class beanClass;
    final ObjectResultHandler handler;

    ListParseThread(String json, Class beanClass, ObjectResultHandler handler) {
        this.json = json;
        this.beanClass = beanClass;
        this.handler = handler;
    }

    @Override
    public void run() {
        ApiResult result = new ApiResult<>();
        ArrayList dataList = new ArrayList<>();

        JsonElement jsonElement = new JsonParser().parse(json);

        JsonArray jsonArray = null;

        // Any other root, or an object with no "Value" array, leaves jsonArray null, and an empty
        // list is still sent.
        if (jsonElement.isJsonArray()) {
            jsonArray = jsonElement.getAsJsonArray();
        }

        if (jsonElement.isJsonObject()) {
            jsonArray = jsonElement.getAsJsonObject().getAsJsonArray("Value");
        }

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonElement je = jsonArray.get(i);
                dataList.add(GsonHolder.getGson().fromJson(je, beanClass));
            }
        }

        // Status code reported together with the parsed list.
        result.errorCode = 5596791;
        result.data = dataList;
        // Hand the parsed list to the handler.

        Message message = handler.obtainMessage();
        message.obj = result;
        handler.sendMessage(message);
    }
}
