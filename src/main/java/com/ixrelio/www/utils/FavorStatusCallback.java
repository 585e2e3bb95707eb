/*
 * Applies a favorite-exists reply to a view without notifying any listener. The view is selected
 * when Data is true, and a TextView with non-empty text is relabeled to cancel or to favorite.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.VolleyCallback;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

final class FavorStatusCallback implements VolleyCallback {
    final View view;

    FavorStatusCallback(final View v) {
        this.view = v;
    }

    @Override
    public void onResponse(final Object response) {
        handleStatusResponse((String) response);
    }

    /**
     * Network errors are ignored, leaving the view as it was.
     */
    @Override
    public void onErrorResponse(final VolleyError error) {
    }

    public void handleStatusResponse(final String response) {
        try {
            JSONObject object = new JSONObject(response);
            boolean result = object.getBoolean("Result");
            // A Result of false, or JSON that fails to parse, also leaves the view unchanged.
            if (result) {
                boolean isattention = object.getBoolean("Data");
                if (isattention) {
                    view.setSelected(true);
                    // Views with empty text, such as icon-only buttons, keep their empty text and
                    // change only their selected state.
                    if (view instanceof TextView){
                    	if (!(((TextView)view).getText()).equals("")) {
                    		((TextView) view).setText("取消");
                    	}
                    }
                } else {
                    view.setSelected(false);
                    if (view instanceof TextView){
                    	if (!(((TextView)view).getText()).equals("")) {
                    		((TextView) view).setText("收藏");
                    	}
                    }
                }
            }
        } catch (JSONException e) {
        }
    }
}
