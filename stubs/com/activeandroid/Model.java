// Stand-in for ActiveAndroid (com.activeandroid): base class of the stored models; a row per
// object in the table named by its @Table, with its @Column fields as columns.
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

public abstract class Model {

    /** The row id (column "Id"); null until the first save. */
    private Long mId = null;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /** Inserts the row, or updates it once it has an id; answers the id. */
    public final Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = info.open();
        ContentValues values = info.toValues(this);
        if (mId == null) {
            mId = db.insert(info.getQuotedTableName(), null, values);
        } else {
            db.update(info.getQuotedTableName(), values, TableInfo.ID + "=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = TableInfo.of(getClass());
        info.open().delete(info.getQuotedTableName(), TableInfo.ID + "=?", new String[]{String.valueOf(mId)});
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where(TableInfo.ID + "=?", id).executeSingle();
    }

    /** As in the library: two saved models are equal when they are the same row of one table. */
    @Override
    public boolean equals(Object obj) {
        if (mId == null || !(obj instanceof Model)) {
            return this == obj;
        }
        Model other = (Model) obj;
        return mId.equals(other.mId)
                && TableInfo.of(getClass()).getQuotedTableName().equals(TableInfo.of(other.getClass()).getQuotedTableName());
    }

    @Override
    public int hashCode() {
        return mId == null ? super.hashCode() : 31 * mId.hashCode() + TableInfo.of(getClass()).getQuotedTableName().hashCode();
    }

    /** Set by TableInfo when a row is read. */
    final void setId(Long id) {
        mId = id;
    }
}
