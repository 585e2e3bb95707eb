package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat users kept in the chat database: the contacts, the fixed list entries, and users that
 * were contacts once (isFriend "false").
 */
public class UserDao {
    public static final String TABLE_NAME = "users";
    public static final String COLUMN_NAME_ID = "username";
    public static final String COLUMN_NAME_NICK = "nick";
    public static final String COLUMN_NAME_HEADER = "header";
    public static final String COLUMN_NAME_AVATAR = "avatar";
    public static final String COLUMN_NAME_IS_FRIEND = "isFriend";

    private final DbOpenHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * Replaces all kept users with these.
     */
    public synchronized void saveContactList(List<User> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_NAME, null, null);
            for (User user : contactList) {
                db.replace(TABLE_NAME, null, toValues(user));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The kept users by chat id, leaving out those that are no longer contacts.
     */
    public synchronized Map<String, User> getContactList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Map<String, User> users = new HashMap<String, User>();
        Cursor cursor = db.query(TABLE_NAME, null, COLUMN_NAME_IS_FRIEND + " IS NULL OR "
                + COLUMN_NAME_IS_FRIEND + "!=?", new String[]{"false"}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                User user = fromCursor(cursor);
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    /**
     * A kept user, contact or not, or null.
     */
    public synchronized User getUser(String username) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, COLUMN_NAME_ID + "=?", new String[]{username},
                null, null, null);
        try {
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void deleteContact(String username) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(TABLE_NAME, COLUMN_NAME_ID + "=?", new String[]{username});
    }

    public synchronized void saveContact(User user) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.replace(TABLE_NAME, null, toValues(user));
    }

    /**
     * Changes the given columns (named by the COLUMN_NAME constants) of a kept user.
     */
    public synchronized void updateUser(String username, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update(TABLE_NAME, values, COLUMN_NAME_ID + "=?", new String[]{username});
    }

    private static ContentValues toValues(User user) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_ID, user.getUsername());
        values.put(COLUMN_NAME_NICK, user.getNick());
        values.put(COLUMN_NAME_HEADER, user.getHeader());
        values.put(COLUMN_NAME_AVATAR, user.getAvatar());
        values.put(COLUMN_NAME_IS_FRIEND, user.getIsFriend());
        return values;
    }

    private static User fromCursor(Cursor cursor) {
        User user = new User(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID)));
        user.setNick(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK)));
        user.setHeader(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_HEADER)));
        user.setAvatar(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AVATAR)));
        user.setIsFriend(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_IS_FRIEND)));
        return user;
    }
}
