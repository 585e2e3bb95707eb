/*
 * Reads the menu response on its own thread: it collects the MENU_ITEM_DESC text of each array
 * element and stores the list through AppSettings.saveAuthorities with the callback's context.
 */
package com.ixrelio.www.utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.www.api.AppSettings;

import dortevo.framework.net.ResponseData;

class MenuParseThread extends Thread {
    final MenuCallback parent;
    final ResponseData response;

    MenuParseThread(MenuCallback cb, ResponseData rd) {
        parent = cb;
        response = rd;
    }

    public void run() {
        try {
            JSONArray menuItems = new JSONArray(response.data);
            JSONObject menuItemObject;
            ArrayList<String> menus = new ArrayList<String>();
            for (int i = 0; i < menuItems.length(); i++) {
                menuItemObject = menuItems.getJSONObject(i);
                String menuCode = menuItemObject.getString("MENU_ITEM_DESC");
                menus.add(menuCode);
            }
            AppSettings.getInstance().saveAuthorities(parent.context, menus);      //保存本地权限
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the task is counted even when parsing fails; in that case nothing is
        // stored.
        parent.dataSync.notifyIfDone();
    }
}
