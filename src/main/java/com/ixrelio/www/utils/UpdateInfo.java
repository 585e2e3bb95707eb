/*
 * Holds the fields parsed from the version-check JSON; an updateMode of 1 marks a forced update.
 */
package com.ixrelio.www.utils;

class UpdateInfo {
    public String versionCode;
    public String url;
    public int updateMode;
    public int length;
    public String remark;

    public boolean isForced() {
        return updateMode == 1;
    }
}
