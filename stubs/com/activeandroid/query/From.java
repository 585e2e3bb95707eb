// Stand-in for ActiveAndroid (com.activeandroid): the table, conditions, order and limits of a
// SELECT or DELETE; values always go to SQLite as parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final TableInfo table;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<String>();
    private String orderBy;
    private String limit;
    private String offset;

    From(Class<? extends Model> type, boolean delete) {
        this.table = TableInfo.of(type);
        this.delete = delete;
    }

    /** Conditions of several calls are joined with AND. */
    public From where(String clause) {
        if (where.length() > 0) {
            where.insert(0, '(').append(") AND (").append(clause).append(')');
        } else {
            where.append(clause);
        }
        return this;
    }

    public From where(String clause, Object... args) {
        where(clause);
        if (args != null) {
            for (Object arg : args) {
                arguments.add(TableInfo.toArgument(arg));
            }
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        return limit(String.valueOf(limit));
    }

    public From limit(String limit) {
        this.limit = limit;
        return this;
    }

    public From offset(int offset) {
        return offset(String.valueOf(offset));
    }

    public From offset(String offset) {
        this.offset = offset;
        return this;
    }

    /** The rows found (a SELECT), or null after deleting the rows (a DELETE). */
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = table.open();
        if (delete) {
            db.execSQL(deleteSql(false), arguments.toArray());
            return null;
        }
        return query(db, selectSql("*"));
    }

    /** The first row found (a SELECT), or null after deleting the first row (a DELETE). */
    public <T extends Model> T executeSingle() {
        SQLiteDatabase db = table.open();
        if (delete) {
            db.execSQL(deleteSql(true), arguments.toArray());
            return null;
        }
        String saved = limit;
        limit = "1";
        List<T> rows = query(db, selectSql("*"));
        limit = saved;
        return rows.isEmpty() ? null : rows.get(0);
    }

    public boolean exists() {
        return queryLong("SELECT EXISTS(" + selectSql("1") + ")") != 0;
    }

    public int count() {
        return (int) queryLong("SELECT COUNT(*) FROM (" + selectSql("1") + ")");
    }

    private <T extends Model> List<T> query(SQLiteDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, arguments.toArray(new String[arguments.size()]));
        try {
            return table.fromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    private long queryLong(String sql) {
        Cursor cursor = table.open().rawQuery(sql, arguments.toArray(new String[arguments.size()]));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private String selectSql(String columns) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ")
                .append(quotedTable());
        appendWhere(sql);
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
            if (offset != null) {
                sql.append(" OFFSET ").append(offset);
            }
        }
        return sql.toString();
    }

    private String deleteSql(boolean single) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(quotedTable());
        if (single) {
            // One row only: the first that the conditions (and order) pick.
            sql.append(" WHERE ").append(TableInfo.ID).append(" IN (SELECT ").append(TableInfo.ID)
                    .append(" FROM ").append(quotedTable());
            appendWhere(sql);
            if (orderBy != null) {
                sql.append(" ORDER BY ").append(orderBy);
            }
            sql.append(" LIMIT 1)");
        } else {
            appendWhere(sql);
        }
        return sql.toString();
    }

    private void appendWhere(StringBuilder sql) {
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
    }

    private String quotedTable() {
        return table.getQuotedTableName();
    }
}
