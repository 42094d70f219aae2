/*
 * Maps HistoryEntityDB objects to the HISTORY_ENTITY_DB SQLite table for greenDAO's AbstractDao,
 * which runs the queries and calls these hooks. createTable and dropTable hold the table's DDL and
 * are run by DaoMaster. The bindValues pair write an entity into a prepared statement, and the
 * readEntity pair and readKey read a cursor row back. updateKeyAfterInsert, getKey and hasKey tie
 * the entity to its Long primary key. The column order in Properties, the DDL, the bind indexes
 * and the cursor offsets must all agree.
 */
package dlan.tools.project.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 ** DAO for table "HISTORY_ENTITY_DB".
 */
public class HistoryEntityDBDao extends AbstractDao<HistoryEntityDB, Long> {

    public static final String TABLENAME = "HISTORY_ENTITY_DB";

    /**
     * Properties of entity HistoryEntityDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the cursor positions readEntity adds to its offset; the key column
         * is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WebTitle = new Property(1, String.class, "webTitle", false, "WEB_TITLE");
        public final static Property WebUrl = new Property(2, String.class, "webUrl", false, "WEB_URL");
        public final static Property Collection = new Property(3, boolean.class, "collection", false, "COLLECTION");
        public final static Property IconBitmapStr = new Property(4, String.class, "iconBitmapStr", false, "ICON_BITMAP_STR");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property IsScreen = new Property(6, boolean.class, "isScreen", false, "IS_SCREEN");
    }


    public HistoryEntityDBDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public HistoryEntityDBDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL(
            "CREATE TABLE " + constraint + "\"HISTORY_ENTITY_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WEB_TITLE\" TEXT," + // 1: webTitle
                "\"WEB_URL\" TEXT," + // 2: webUrl
                "\"COLLECTION\" INTEGER NOT NULL ," + // 3: collection
                "\"ICON_BITMAP_STR\" TEXT," + // 4: iconBitmapStr
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"IS_SCREEN\" INTEGER NOT NULL );"); // 6: isScreen
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENTITY_DB\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryEntityDB entity) {
        // The statement is reused, and a null field is simply not bound. Only after clearBindings
        // does that parameter become SQL NULL instead of the previous entity's value, which is
        // also what lets a null id leave AUTOINCREMENT to pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String webTitle = entity.getWebTitle();
        if (webTitle != null) {
            stmt.bindString(2, webTitle);
        }

        String webUrl = entity.getWebUrl();
        if (webUrl != null) {
            stmt.bindString(3, webUrl);
        }
        // Booleans are bound as 1 or 0 because their columns are INTEGER NOT NULL.
        stmt.bindLong(4, entity.getCollection() ? 1L : 0L);

        String iconBitmapStr = entity.getIconBitmapStr();
        if (iconBitmapStr != null) {
            stmt.bindString(5, iconBitmapStr);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getIsScreen() ? 1L : 0L);
    }

    /**
     * Same binding as above, for Android's plain statement type; keep both in step when columns
     * change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryEntityDB entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String webTitle = entity.getWebTitle();
        if (webTitle != null) {
            stmt.bindString(2, webTitle);
        }

        String webUrl = entity.getWebUrl();
        if (webUrl != null) {
            stmt.bindString(3, webUrl);
        }
        stmt.bindLong(4, entity.getCollection() ? 1L : 0L);

        String iconBitmapStr = entity.getIconBitmapStr();
        if (iconBitmapStr != null) {
            stmt.bindString(5, iconBitmapStr);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getIsScreen() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; at offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public HistoryEntityDB readEntity(Cursor cursor, int offset) {
        // Each column position is offset plus the Properties ordinal: with offset 3, webUrl comes
        // from column 5 and time from column 8. Nullable id and text columns are checked with
        // isNull, NOT NULL columns are read directly, and any non-zero short becomes true.
        HistoryEntityDB entity = new HistoryEntityDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // webTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // webUrl
            cursor.getShort(offset + 3) != 0, // collection
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // iconBitmapStr
            cursor.getLong(offset + 5), // time
            cursor.getShort(offset + 6) != 0 // isScreen
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HistoryEntityDB entity, int offset) {
        // Fills an existing object in place with the same mapping, overwriting every field
        // including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWebTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWebUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCollection(cursor.getShort(offset + 3) != 0);
        entity.setIconBitmapStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setIsScreen(cursor.getShort(offset + 6) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(HistoryEntityDB entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, SQLite's row id is the _id value, so the
        // new key can be copied straight onto the entity.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(HistoryEntityDB entity) {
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
    public boolean hasKey(HistoryEntityDB entity) {
        // An entity has a key only once its id is set, by hand or by updateKeyAfterInsert.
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
