/*
 * Parses an inquiry response on a worker thread and reports back through the owning
 * InquiryListListener. A true "Result" means "Data" holds a JSON array string whose elements
 * become InquryBean objects in the owner's beans list, which NotifySuccessRunnable then passes to
 * the callback on the UI thread. A false Result posts NotifyErrorRunnable to report the translated
 * error code.
 */
package com.ixrelio.www.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixrelio.www.model.InquryBean;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseParseThread extends Thread {
	
    final InquiryListListener owner;
    final String json;

    ResponseParseThread(InquiryListListener activity, String json) {
        this.owner = activity;
        this.json = json;
    }

    @Override
    public void run() {
        // Parsing response string.
        try {
            final JSONObject response = new JSONObject(json);
            if (response.getBoolean("Result")) {
                final String jsonData = response.getString("Data");
                JsonArray jsonArray = new JsonParser().parse(jsonData)
                        .getAsJsonArray();

                // The owner's list is cleared and refilled on this thread, so the same list is
                // reused across responses.
                owner.beans.clear();

                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonElement jsonElement = jsonArray.get(i);
                    final InquryBean bean = GsonHolder.getGson().fromJson(
                            jsonElement, InquryBean.class);
                    owner.beans.add(bean);
                }

                // Got the response data, notify the callback on the UI thread.
                owner.activity.runOnUiThread(new NotifySuccessRunnable(this));
            } else {
                // Got the error message, translate it and notify the callback
                // on the UI thread.
                owner.activity.runOnUiThread(new NotifyErrorRunnable(this,
                        response));
            }
        } catch (JSONException e) {
            // Malformed JSON, or a missing Result or Data field, calls onFailure(null) directly on
            // this worker thread rather than through runOnUiThread.
            owner.callback.onFailure(null);
        }
    }
}
