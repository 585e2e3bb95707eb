/*
 * Stores a cached JSON payload as an ActiveAndroid row in the StoneCache table. Each row is tagged
 * as public or personal data, with the page and index it belongs to and the app version name at
 * creation. isDeprecated judges an entry's age from createDate, and clearData removes only
 * personal rows, leaving public ones.
 */
package com.ixrelio.www.model;

import android.content.Context;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.StoneModel;

import dortevo.framework.util.AppVersionUtil;

@Table(name = "StoneCache")
public class StoneCache extends StoneModel {

    //公共数据
    public static final String PUBLIC = "public_data";

    //用户权限相关数据
    public static final String PERSONAL = "personal_data";

    @Column
    String dataType;

    @Column
    String pageLocation;

    @Column
    String jsonData;

    //数据创建时间
    @Column
    long createDate;

    //当前版本号
    @Column
    String versionName;

    //用于本地缓存索引
    @Column
    int locationIndex;

    public StoneCache(){}

    /**
     * Stamps versionName from the given context at construction; setVersion does the same later.
     */
    public StoneCache(String dataType, String pageLocation, String jsonData, long createDate, Context context, int locationIndex) {
        this.dataType = dataType;
        this.pageLocation = pageLocation;
        this.jsonData = jsonData;
        this.createDate = createDate;
        this.versionName = AppVersionUtil.getVersionName(context);
        this.locationIndex = locationIndex;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public boolean isPublicCache() {
        // dataType must be non-null here, because equals is called on it.
        return dataType.equals(PUBLIC);
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setVersion(Context context) {
        this.versionName = AppVersionUtil.getVersionName(context);
    }

    /**
     * 判断该缓存是否过期
     *
     * @return true:过期,false:未过期
     */
    public boolean isDeprecated() {
        // The difference is taken as an absolute value, so a createDate in the future also counts
        // toward expiry. The week length, 604,800,000 ms, fits in an int, and an entry exactly one
        // week old is not yet expired.
        long temp = Math.abs(System.currentTimeMillis() - createDate);
        /**
         * 计算7天的毫秒
         */
        long perWeek = 1000 * 60 * 60 * 24 * 7;

        return (temp > perWeek);

    }

    /**
     * 清除个人数据
     */
    public static void clearData() {
        // Deletes every row whose dataType equals PERSONAL; public rows stay.
        new Delete()
                .from(StoneCache.class)
                .where("dataType=?", PERSONAL)
                .execute();
    }

}
