/*
 * Notification entries saved as rows of the NotifyCenterInfo table through ActiveAndroid, with
 * string constants for the allowed messageType and notifyType values. The constructors stamp the
 * current time and build an id from it. saveSingle deletes matching rows before saving,
 * formatWithChinese turns createTime into a short Chinese date label, and clearUserNotify deletes
 * the rows of one user.
 */
package com.ixrelio.contentobj;

import android.text.format.DateFormat;

import com.activeandroid.query.Delete;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Calendar;
import java.util.Date;

@Table(name = "NotifyCenterInfo")
public class NotifyCenterInfo extends StoneModel {

    public static final String MESSAGE_NEWS = "news"; // 动态
    public static final String MESSAGE_NOTIFICATION = "notification"; // 互动消息
    public static final String MESSAGE_SUPPLY = "supply"; // 供求行情
    public static final String MESSAGE_OFFICE = "office";

    public static final String MESSAGE_SUPPLY_PURCHASE = "supply_purchase"; // 供求消息-求购
    public static final String MESSAGE_SUPPLY_SUPPLY = "supply_supply"; // 供求消息-供应

    // 互动消息notifyType
    public static final String NOTIFY_PURCHASE_REPLY = "purchase_reply";
    public static final String NOTIFY_SUPPLY_REPLY = "supply_reply";
    /**
     * Code that stores or matches notifyType uses these string values, which differ from the
     * constant names.
     */
    public static final String NOTIFY_PURCHASE_PRAISE = "purchase_message";
    public static final String NOTIFY_SUPPLY_PRAISE = "supply_message";

    public static final String NOTIFY_PLATE_OUTBOUND = "plate_outbound";
    public static final String NOTIFY_BLOCK_OUTBOUND = "block_outbound";

    public static final String NOTIFY_SYSTEM_MESSAGE = "system_message";


    @Column
    public String notifyId;
    @Column
    public String messageType;
    @Column
    public String notifyType;
    /**
     * Integer flags; the constructors set isRead but leave hasClick at 0.
     */
    @Column
    public int hasClick;
    @Column
    public int isRead;
    @Column
    public String title;
    @Column
    public String content;
    @Column
    public String contentUrl;
    @Column
    public String imageUrl;
    @Column
    public String listId;
    /**
     * Milliseconds since the epoch, kept as a double; formatWithChinese casts it back to long.
     */
    @Column
    public double createTime;
    @Column
    public String belongUser;

    /**
     * ActiveAndroid needs this no-argument constructor to build objects when it loads rows.
     */
    public NotifyCenterInfo() {
        super();
    }

    public NotifyCenterInfo(String messageType, String notifyType, int isRead, String title, String content, String contentUrl, String imageUrl, String listId, String belongUser) {
        // The long is joined to the strings by concatenation, so 1234 ms with "news" and
        // "system_message" gives "1234newssystem_message"; currentTimeMillis is read again below,
        // so createTime may differ from the id's prefix by a millisecond.
        this.notifyId = String.valueOf(System.currentTimeMillis() + messageType + notifyType);
        this.messageType = messageType;
        this.notifyType = notifyType;
        this.isRead = isRead;
        this.title = title;
        this.content = content;
        this.contentUrl = contentUrl;
        this.imageUrl = imageUrl;
        this.listId = listId;

        this.createTime = System.currentTimeMillis();
        this.belongUser = belongUser;
    }

    /**
     * Same as the constructor above but stores an empty belongUser, so clearUserNotify with a real
     * user name never deletes these rows.
     */
    public NotifyCenterInfo(String messageType, String notifyType, int isRead, String title, String content, String contentUrl, String imageUrl, String listId) {
        this.notifyId = String.valueOf(System.currentTimeMillis() + messageType + notifyType);
        this.messageType = messageType;
        this.notifyType = notifyType;
        this.isRead = isRead;
        this.title = title;
        this.content = content;
        this.contentUrl = contentUrl;
        this.imageUrl = imageUrl;
        this.listId = listId;

        this.createTime = System.currentTimeMillis();
        this.belongUser = "";
    }

    /**
     * Removes every stored row whose seven listed fields equal this one (null matching null)
     * before saving, so the table keeps one copy of each message.
     */
    public void saveSingle() {
        // SQL "is" treats two nulls as equal, unlike "="; belongUser is not in the filter, so a
        // matching row saved for another user is deleted too.
        new Delete().from(NotifyCenterInfo.class)
                .where("messageType is ? and notifyType is ? and title is ? and content is ? and contentUrl is ? and imageUrl is ? and listId is ?",
                        messageType, notifyType, title, content, contentUrl, imageUrl, listId).execute();
        // The save runs after the delete so the new row is not removed by it.
        this.save();
    }

    public String formatWithChinese() {

        // createTime is truncated from double to long milliseconds.
        Date creatDate = new Date((long) this.createTime);

        Date date = new Date();
        double duration = (double) (date.getTime() - this.createTime);
        // Converted from milliseconds to seconds; a createTime in the future gives a negative
        // value and takes the first branch.
        duration = duration / 1000.0;

        String currentDateFormat = "";

        // Under one hour only the clock time is shown.
        if (duration < 3600) {
            currentDateFormat = DateFormat.format("HH:mm", creatDate).toString();
        } else if (duration < 86400) {
            Calendar calendarToday = Calendar.getInstance();
            int currentDay = calendarToday.get(Calendar.DATE);
            Calendar calendarCreatDay = Calendar.getInstance();
            calendarCreatDay.setTime(creatDate);
            int creatDay = calendarCreatDay.get(Calendar.DATE);
            if (currentDay == creatDay) {
                currentDateFormat = DateFormat.format("HH:mm", creatDate).toString();
            } else {
                currentDateFormat = DateFormat.format("MM月dd日 HH:mm", creatDate).toString();
            }
        } else {
            Calendar calendarToday = Calendar.getInstance();
            int currentYear = calendarToday.get(Calendar.YEAR);
            Calendar calendarCreatDay = Calendar.getInstance();
            calendarCreatDay.setTime(creatDate);
            int creatYear = calendarCreatDay.get(Calendar.YEAR);
            if (currentYear == creatYear) {
                currentDateFormat = DateFormat.format("MM月dd日", creatDate).toString();
            } else {
                currentDateFormat = DateFormat.format("yyyy年MM月dd日", creatDate).toString();
            }
        }
        return currentDateFormat;
    }

    public static void clearUserNotify(String userName) {
        // A null name deletes nothing; rows saved with an empty belongUser only match an empty
        // name.
        if (userName != null) {
            new Delete().from(NotifyCenterInfo.class)
                    .where("belongUser=?", userName)
                    .execute();
        }
    }
}
