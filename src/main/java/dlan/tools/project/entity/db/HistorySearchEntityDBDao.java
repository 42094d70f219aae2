/*
 * Maps HistorySearchEntityDB objects to the three-column HISTORY_SEARCH_ENTITY_DB table under
 * greenDAO's AbstractDao. DaoMaster calls createTable and dropTable. The base class calls
 * bindValues to fill insert and update statements, readEntity and readKey to turn cursor rows back
 * into objects, and updateKeyAfterInsert to store the generated key. Properties ordinals, the DDL
 * column order, the 1-based bind indexes and the 0-based cursor offsets all follow the same order:
 * id, time, keyword.
 */
package dlan.tools.project.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 ** DAO for table "HISTORY_SEARCH_ENTITY_DB".
 */
public class HistorySearchEntityDBDao extends AbstractDao<HistorySearchEntityDB, Long> {

    public static final String TABLENAME = "HISTORY_SEARCH_ENTITY_DB";

    /**
     * Properties of entity HistorySearchEntityDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Keyword = new Property(2, String.class, "keyword", false, "KEYWORD");
    }


    public HistorySearchEntityDBDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public HistorySearchEntityDBDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so a call on an existing table has no effect; without it
        // SQLite raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL(
            "CREATE TABLE " + constraint + "\"HISTORY_SEARCH_ENTITY_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"KEYWORD\" TEXT);"); // 2: keyword
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table does not fail; DaoMaster's dev
        // upgrade path passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SEARCH_ENTITY_DB\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HistorySearchEntityDB entity) {
        // Bind indexes start at 1: id is parameter 1, time 2, keyword 3. clearBindings runs first
        // so that a skipped null id or keyword goes in as SQL NULL, not as a value left from the
        // last entity; a null id lets AUTOINCREMENT choose the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(3, keyword);
        }
    }

    /**
     * Same binding as above for Android's SQLiteStatement; any column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HistorySearchEntityDB entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(3, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public HistorySearchEntityDB readEntity(Cursor cursor, int offset) {
        // Reads columns offset, offset+1 and offset+2, which at offset 0 are _id, TIME and
        // KEYWORD. TIME is NOT NULL and is read without a null check, while the other two become
        // null when the column is NULL.
        HistorySearchEntityDB entity = new HistorySearchEntityDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // keyword
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HistorySearchEntityDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setKeyword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(HistorySearchEntityDB entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id returned by the insert equals it and
        // is written back onto the entity.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(HistorySearchEntityDB entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(HistorySearchEntityDB entity) {
        // True once the entity has an id, whether set by hand or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
