package com.ixrelio.www.utils;

import android.content.Context;

import com.ixrelio.www.model.StoneUser;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * Loads the user's menu items. On failure it requests them again straight away, once; a second
 * failure in a row ends the attempt.
 */
class MenuCallback implements ResponseListener {
    final DataSync dataSync;
    private static volatile boolean retried;
    final Context context;
    final StoneUser user;
    MenuCallback(DataSync parent, Context ctx, StoneUser usr) {
        dataSync = parent;
        context = ctx;
        user = usr;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            retried = false;
            new MenuParseThread(this, responseData).start();
        } else if (!retried) {
            retried = true;
            dataSync.loadMenus(context, user);
        } else {
            retried = false;
        }
    }

}
