// Stand-in for ActiveAndroid (com.activeandroid): opens the app's SQLite database and runs
// transactions on it; tables are made by TableInfo on first use.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class ActiveAndroid {

    /** The database file in the app's databases directory (the real library's default name). */
    static final String DATABASE_NAME = "Application.db";

    /** How long a query waits for initialize() when it comes first (the app opens it on a thread). */
    private static final long OPEN_WAIT_MILLIS = 10000;

    private static final Object LOCK = new Object();
    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        File file = context.getDatabasePath(DATABASE_NAME);
        synchronized (LOCK) {
            if (database != null && database.isOpen() && file.getPath().equals(database.getPath())) {
                return;
            }
            if (database != null && database.isOpen()) {
                database.close();
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            TableInfo.databaseOpened();
            LOCK.notifyAll();
        }
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    public static void dispose() {
        synchronized (LOCK) {
            if (database != null && database.isOpen()) {
                database.close();
            }
            database = null;
        }
    }

    /** The open database; waits a while for initialize() if it has not run yet. */
    public static SQLiteDatabase getDatabase() {
        synchronized (LOCK) {
            long deadline = System.currentTimeMillis() + OPEN_WAIT_MILLIS;
            while (database == null || !database.isOpen()) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
                }
                try {
                    LOCK.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("Interrupted while waiting for the database", e);
                }
            }
            return database;
        }
    }
}
