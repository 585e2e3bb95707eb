/*
 * Records search terms in an ActiveAndroid table, one row per text, type and user, with a use
 * count. saveSearch looks up the matching row and either inserts it with count 1 or increments and
 * saves it. getHotSearch returns a user's rows for one type, most used first. When no user is
 * logged in, both methods file rows under CUSTOM_USER, so all such searches share one set of rows.
 */
package com.ixrelio.www.model;

import android.content.Context;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.ixrelio.contentobj.StoneModel;
import com.ixrelio.www.api.AppSettings;

import java.util.List;

/**
 * @Description: 用来保存搜索信息
 */
@Table(name = "StoneSearchTable")
public class StoneSearchTable extends StoneModel {
    /**
     * Stored as operatingUser whenever getLoginUser returns null.
     */
    private static final String CUSTOM_USER = "custom_user";
    @Column
    String searchText;
    @Column
    String searchType;

    @Column
    int searchCount;

    @Column
    String operatingUser;

    /**
     * Lets the ORM create instances when it loads query results.
     */
    public StoneSearchTable() {

    }

    public StoneSearchTable(String mSearchText, String mSearchType, int mSearchCount, String mOperatingUser) {
        this.searchText = mSearchText;
        this.searchType = mSearchType;
        this.searchCount = mSearchCount;
        this.operatingUser = mOperatingUser;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public String getOperatingUser() {
        return operatingUser;
    }

    public void setOperatingUser(String operatingUser) {
        this.operatingUser = operatingUser;
    }

    /**
     * Changes only the in-memory count; saveSearch calls save right after to persist it.
     */
    private void addCount() {
        searchCount++;
    }

    /**
     * No row limit is applied; every match for the type and user comes back, ordered by
     * searchCount descending.
     */
    public static List<StoneSearchTable> getHotSearch(String searchType, Context context) {
        StoneUser user = AppSettings.getInstance().getLoginUser(context);
        String userCode = user == null ? CUSTOM_USER : user.getUserCode();
        return new Select().from(StoneSearchTable.class).where("searchType=? and operatingUser=?", searchType, userCode).orderBy("searchCount desc")
                .execute();
    }

    /**
     * Example: the first search for a text stores count 1; a second identical search finds that
     * row and stores 2.
     */
    public static void saveSearch(String searchText, String searchType, Context context) {
        StoneUser user = AppSettings.getInstance().getLoginUser(context);
        String userCode = user == null ? CUSTOM_USER : user.getUserCode();
        StoneSearchTable stoneSearchTable = new Select().from(StoneSearchTable.class)
                .where("searchText=? and searchType=? and operatingUser=?", searchText, searchType, userCode).executeSingle();
        if (stoneSearchTable == null) {
            stoneSearchTable = new StoneSearchTable(searchText, searchType, 1, userCode);
            stoneSearchTable.save();
        } else {
            stoneSearchTable.addCount();
            stoneSearchTable.save();
        }
    }

}
