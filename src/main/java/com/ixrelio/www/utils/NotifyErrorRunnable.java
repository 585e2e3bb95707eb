/*
 * Reports a failed response: MSG_CODE is translated by ErrorCodeMessages and passed to the owner's
 * callback.
 */
package com.ixrelio.www.utils;

import org.json.JSONException;
import org.json.JSONObject;

class NotifyErrorRunnable implements Runnable {
    final ResponseParseThread task;
    final JSONObject response;

    NotifyErrorRunnable(ResponseParseThread task, JSONObject response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // If MSG_CODE is absent, the exception is only printed and the callback is never
            // called.
            task.owner.callback.onFailure(ErrorCodeMessages
                    .translateErrorCode(response.getString("MSG_CODE")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
