/*
 * Keeps a local table of accounts that have logged in, one row per userCode as written by
 * saveHistoryUser, with each password stored through encode. saveHistoryUser inserts or updates a
 * row and bumps its login count. getHistoryUsers reads every row, most-used first, and returns
 * decrypted passwords only for logins within the last 30 days. Older rows, and any row passed to
 * donnotSavePassword, have their stored password replaced by the encoding of an empty string
 * through cleanPassword, which writes to the database at once.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import dortevo.framework.util.CryptoUtils;

@Table(name = "StoneHistoryUserTable")
public class StoneHistoryUserTable extends StoneModel {

    @Column
    String phoneNum;

    @Column
    String userCode;

    @Column
    String password;

    @Column
    long longinDate;

    @Column
    int loginNumber;

    @Column
    String headPath;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getLonginDate() {
        return longinDate;
    }

    public void setLonginDate(long longinDate) {
        this.longinDate = longinDate;
    }

    public int getLoginNumber() {
        return loginNumber;
    }

    public void setLoginNumber(int loginNumber) {
        this.loginNumber = loginNumber;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    /**
     * Rows past the 30-day window are wiped in the database and blanked in memory. The others get
     * their password decrypted only in memory, so saving a returned row would store the decrypted
     * text.
     */
    public static List<StoneHistoryUserTable> getHistoryUsers() {
        List<StoneHistoryUserTable> stoneHistoryUserTables = new Select().from(
                StoneHistoryUserTable.class).orderBy("loginNumber desc").execute();
        for (int i = 0; i < stoneHistoryUserTables.size(); i++) {
            StoneHistoryUserTable table = stoneHistoryUserTables.get(i);
            if (table.isDescription()) {
                table.cleanPassword();
                table.setPassword("");
            } else {
                table.setPassword(decode(table.getPassword()));
            }
        }
        return stoneHistoryUserTables;
    }

    /**
     * A new row starts at loginNumber 1, while an existing row found by userCode is incremented
     * instead, so a third login gives 3. Both branches re-encode the password and refresh the
     * time, head path and phone.
     */
    public static void saveHistoryUser(String userCode, String password, String headPath,
                                       String phoneNum) {
        StoneHistoryUserTable table = new Select().from(StoneHistoryUserTable.class).where(
                "userCode=?", userCode).executeSingle();
        if (table == null) {
            table = new StoneHistoryUserTable();
            table.setUserCode(userCode);
            table.setPassword(encode(password));
            table.setLoginNumber(1);
            table.setLonginDate(System.currentTimeMillis());
            table.setHeadPath(headPath);
            table.setPhoneNum(phoneNum);
        } else {
            table.setPassword(encode(password));
            table.addLoginNumber();
            table.setLonginDate(System.currentTimeMillis());
            table.setHeadPath(headPath);
            table.setPhoneNum(phoneNum);
        }
        table.save();
    }

    private static String encode(String password) {
        return CryptoUtils.encrypt(password, "StoneHistoryUserTable");
    }

    private static String decode(String password) {
        return CryptoUtils.decrypt(password, "StoneHistoryUserTable");
    }

    /**
     * The threshold is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. Math.abs makes a longinDate in
     * the future count by its distance too, so 31 days either way returns true.
     */
    public boolean isDescription() {
        long betweenTime = Math.abs(System.currentTimeMillis() - longinDate);
        return betweenTime > 30L * 24 * 60 * 60 * 1000;// 一月内密码有效
    }

    /**
     * Stores encode("") rather than an empty value, so decode in getHistoryUsers always receives
     * text produced by encode.
     */
    public void cleanPassword() {
        password = encode("");
        this.save();
    }

    private void addLoginNumber() {
        loginNumber++;
    }

    /**
     * A null userCode, or one with no stored row, does nothing.
     */
    public static void donnotSavePassword(String userCode) {
        if (userCode != null) {
            StoneHistoryUserTable table = new Select()
                    .from(StoneHistoryUserTable.class)
                    .where("userCode=?", userCode).executeSingle();
            if (table != null) {
                table.cleanPassword();
            }
        }
    }
}
