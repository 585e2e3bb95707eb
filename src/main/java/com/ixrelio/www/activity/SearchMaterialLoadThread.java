/*
 * Builds the search box's suggestion words on a background thread from local tables, then tells
 * the activity through its handler that they are ready. Material, storehouse and storage names
 * come first, followed by the user codes of search items for the current office. Duplicates are
 * kept in the order they come.
 */
package com.ixrelio.www.activity;

import com.ixrelio.contentobj.StoneHomeSearchItem;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.utils.ActiveRecordHelper;

import java.util.ArrayList;

class SearchMaterialLoadThread
        extends Thread {

    final SearchMaterialActivity activity;

    SearchMaterialLoadThread(SearchMaterialActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        // A new list replaces the old one, so each run starts empty rather than appending.
        activity.suggestions = new ArrayList<String>();

        // 获取板材名
        ArrayList objects = ActiveRecordHelper.getInstance()
                .queryList(StoneMaterial.class, "", new Object[]{""});
        for (int i = 0; i < objects.size(); i++) {
            activity.suggestions.add(((StoneMaterial) objects.get(i)).getMaterialName());
        }

        // 获取仓库名
        objects = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[]{""});
        for (int i = 0; i < objects.size(); i++) {
            activity.suggestions.add(((StoneStorehouse) objects.get(i)).getStoreName());
        }

        // 获取库位名
        objects = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "", new Object[]{""});
        for (int i = 0; i < objects.size(); i++) {
            activity.suggestions.add(((StoneStorage) objects.get(i)).getStorageName());
        }

        // 获取当前办事处的搜索项编码
        objects = ActiveRecordHelper.getInstance().queryList(StoneHomeSearchItem.class,
                "officeCode=?", new Object[]{AppSettings.getInstance().getStoneOffice(
                        activity.getApplicationContext()).getOfficeCode()});
        for (int i = 0; i < objects.size(); i++) {
            String userCode = ((StoneHomeSearchItem) objects.get(i)).getUserCode();
            // Null codes and the literal text "null" are skipped.
            if (userCode != null && !userCode.equals("null")) {
                activity.suggestions.add(userCode);
            }
        }

        // Message -1 makes the handler call setupSuggestions on its own thread.
        activity.handler.sendEmptyMessage(-1);
    }
}
