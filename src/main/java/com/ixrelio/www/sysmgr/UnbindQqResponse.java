/*
 * Completes a QQ unbind request. When the reply's Result is true, it clears the local QQ open id,
 * raises the version by one, saves the user, marks the activity's QQ label unbound in grey and
 * posts the user with index 2 on the EventBus. When Result is false, MSG_CODE goes to the
 * activity's error handler.
 */
package com.ixrelio.www.sysmgr;

import android.content.Context;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;
import com.ixrelio.www.event.IndexedUserWrapper;

class UnbindQqResponse extends VolleyResponseHandler {
    private final UnbindQqClickListener listener;

    UnbindQqResponse(final UnbindQqClickListener listener, final Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onResponse(String s) {
        try {
            final JSONObject o = new JSONObject(s);
            if (o.getBoolean("Result")) {
                listener.user.setQQOpenId("");
                // The version is held as a decimal string, so it is parsed, incremented and turned
                // back into text: "7" becomes "8".
                listener.user.setVersion("" + (Integer.valueOf(listener.user.getVersion()) + 1));
                listener.user.save();
                listener.activity.toast("解除绑定成功");
                listener.activity.qqBindView.setText("未绑定");
                listener.activity.qqBindView.setTextColor(listener.activity.getResources().getColor(R.color.lightGrey));
                final IndexedUserWrapper wrapper = new IndexedUserWrapper();
                wrapper.user = listener.user;
                wrapper.index = 2;
                EventBus.getDefault().post(wrapper);

            } else {
                listener.activity.onErrorResult(o.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try block, so the progress view is also dismissed when the reply is not
        // valid JSON.
        listener.activity.dismissProgressView();
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        // Network failures only hide the progress view; the user and labels stay as they were.
        listener.activity.dismissProgressView();
    }
}
