// Stand-in for ActiveAndroid (com.activeandroid): the assignments and conditions of an UPDATE;
// values go to SQLite as parameters.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class Set {

    private final TableInfo table;
    private final String set;
    private final List<String> setArguments = new ArrayList<String>();
    private final StringBuilder where = new StringBuilder();
    private final List<String> whereArguments = new ArrayList<String>();

    Set(Class<? extends Model> type, String set, Object... args) {
        this.table = TableInfo.of(type);
        this.set = set;
        if (args != null) {
            for (Object arg : args) {
                setArguments.add(TableInfo.toArgument(arg));
            }
        }
    }

    public Set where(String clause, Object... args) {
        if (where.length() > 0) {
            where.insert(0, '(').append(") AND (").append(clause).append(')');
        } else {
            where.append(clause);
        }
        if (args != null) {
            for (Object arg : args) {
                whereArguments.add(TableInfo.toArgument(arg));
            }
        }
        return this;
    }

    public void execute() {
        StringBuilder sql = new StringBuilder("UPDATE ").append(table.getQuotedTableName())
                .append(" SET ").append(set);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        List<String> args = new ArrayList<String>(setArguments);
        args.addAll(whereArguments);
        table.open().execSQL(sql.toString(), args.toArray());
    }
}
