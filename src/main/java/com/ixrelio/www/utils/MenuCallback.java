package com.ixrelio.www.utils;

import android.content.Context;

import com.ixrelio.www.model.StoneUser;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * Loads the user's menu items. On failure it requests them again straight away, with no limit and
 * no delay.
 */
class MenuCallback implements ResponseListener {
    final DataSync dataSync;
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
            new MenuParseThread(this, responseData).start();
        } else {
            dataSync.loadMenus(context, user);
        }
    }

}
