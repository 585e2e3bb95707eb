// Stand-in for ActiveAndroid (com.activeandroid): a model class's table and columns, read from its
// @Table and @Column annotations; makes the table on first use and converts values.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TableInfo {

    public static final String ID = "Id";

    private static final Map<Class<?>, TableInfo> INFOS = new HashMap<Class<?>, TableInfo>();
    /** Tables made (or checked) in the database opened last. */
    private static final Set<String> READY_TABLES = new HashSet<String>();

    private final Class<? extends Model> type;
    private final String tableName;
    private final LinkedHashMap<String, Field> columns = new LinkedHashMap<String, Field>();

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        // As in the library, a model without @Table is stored in a table of its class's name.
        Table table = type.getAnnotation(Table.class);
        tableName = table == null ? type.getSimpleName() : table.name();
        // The class's own columns first, then those of its superclasses up to Model.
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String name = column.name().length() == 0 ? field.getName() : column.name();
                if (columns.containsKey(name)) {
                    continue;
                }
                sqlType(field.getType(), field);
                field.setAccessible(true);
                columns.put(name, field);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized TableInfo of(Class<?> type) {
        TableInfo info = INFOS.get(type);
        if (info == null) {
            info = new TableInfo((Class<? extends Model>) type);
            INFOS.put(type, info);
        }
        return info;
    }

    static void databaseOpened() {
        synchronized (READY_TABLES) {
            READY_TABLES.clear();
        }
    }

    /** The table's name quoted for SQL text. */
    public String getQuotedTableName() {
        return quote(tableName);
    }

    /** The database, with this table made and its missing columns added. */
    public SQLiteDatabase open() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        synchronized (READY_TABLES) {
            if (READY_TABLES.contains(tableName)) {
                return db;
            }
        }
        // The connection first, then the lock: a thread inside a transaction holds the connection
        // while it waits for the lock, so the lock is never held while waiting for the connection.
        db.beginTransaction();
        try {
            synchronized (READY_TABLES) {
                if (!READY_TABLES.contains(tableName)) {
                    createTable(db);
                    READY_TABLES.add(tableName);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return db;
    }

    private void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName))
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            sql.append(", ").append(quote(column.getKey())).append(' ')
                    .append(sqlType(column.getValue().getType(), column.getValue()));
        }
        sql.append(')');
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<String>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(tableName) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            if (!existing.contains(column.getKey().toLowerCase())) {
                db.execSQL("ALTER TABLE " + quote(tableName) + " ADD COLUMN " + quote(column.getKey())
                        + ' ' + sqlType(column.getValue().getType(), column.getValue()));
            }
        }
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            Object value;
            try {
                value = column.getValue().get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Quoted, as the names go into the INSERT / UPDATE text as they are.
            put(values, quote(column.getKey()), value);
        }
        return values;
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof String) {
            values.put(name, (String) value);
        } else if (value instanceof Boolean) {
            values.put(name, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else if (value instanceof byte[]) {
            values.put(name, (byte[]) value);
        } else if (value instanceof Enum) {
            values.put(name, ((Enum<?>) value).name());
        } else if (value instanceof Character) {
            values.put(name, value.toString());
        } else if (value instanceof Model) {
            Long id = ((Model) value).getId();
            if (id == null) {
                values.putNull(name);
            } else {
                values.put(name, id);
            }
        }
    }

    /** Reads every row of the cursor into a new model object. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> fromCursor(Cursor cursor) {
        List<T> models = new ArrayList<T>();
        Constructor<? extends Model> constructor;
        try {
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(type.getName() + " needs a constructor without parameters", e);
        }
        int idIndex = cursor.getColumnIndex(ID);
        while (cursor.moveToNext()) {
            Model model;
            try {
                model = constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
            if (idIndex >= 0 && !cursor.isNull(idIndex)) {
                model.setId(cursor.getLong(idIndex));
            }
            for (Map.Entry<String, Field> column : columns.entrySet()) {
                int index = cursor.getColumnIndex(column.getKey());
                if (index < 0) {
                    continue;
                }
                Field field = column.getValue();
                Class<?> fieldType = field.getType();
                if (cursor.isNull(index)) {
                    if (fieldType.isPrimitive()) {
                        continue;
                    }
                    set(field, model, null);
                } else {
                    set(field, model, read(cursor, index, fieldType));
                }
            }
            models.add((T) model);
        }
        return models;
    }

    private static void set(Field field, Model model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == String.class) {
            return cursor.getString(index);
        } else if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        } else if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            return s.length() == 0 ? '\0' : s.charAt(0);
        } else if (Date.class.isAssignableFrom(t)) {
            return new Date(cursor.getLong(index));
        } else if (t == byte[].class) {
            return cursor.getBlob(index);
        } else if (t.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) t, cursor.getString(index));
        } else {
            return Model.load((Class<? extends Model>) t, cursor.getLong(index));
        }
    }

    private static String sqlType(Class<?> t, Field field) {
        if (t == String.class || t.isEnum() || t == char.class || t == Character.class) {
            return "TEXT";
        } else if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        } else if (t == byte[].class) {
            return "BLOB";
        } else if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || Date.class.isAssignableFrom(t)
                || Model.class.isAssignableFrom(t)) {
            return "INTEGER";
        }
        throw new IllegalArgumentException("Unsupported column type " + t.getName() + " of " + field);
    }

    /** A where argument as the text SQLite compares (booleans as 1/0, models as their id). */
    public static String toArgument(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        } else if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        } else if (value instanceof Model) {
            return String.valueOf(((Model) value).getId());
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value.toString();
    }

    static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }
}
