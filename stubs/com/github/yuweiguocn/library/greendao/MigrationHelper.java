/*
 * Replacement for the GreenDAO upgrade helper library (com.github.yuweiguocn:GreenDaoUpgradeHelper),
 * which no registry here serves: keeps the rows of the given tables across a schema change by copying
 * them aside, recreating every table, and copying back the columns that still exist.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    public static boolean DEBUG = false;
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (columns(db, table).isEmpty()) {
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
            saved.add(table);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            List<String> kept = columns(db, table);
            kept.retainAll(columns(db, table + TEMP_SUFFIX));
            String list = "\"" + String.join("\",\"", kept) + "\"";
            db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + table + TEMP_SUFFIX + "\"");
            db.execSQL("DROP TABLE \"" + table + TEMP_SUFFIX + "\"");
            if (DEBUG) {
                Log.d(TAG, "migrated " + table + " " + kept);
            }
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return names;
    }
}
