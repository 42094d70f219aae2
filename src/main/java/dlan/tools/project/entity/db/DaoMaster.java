package dlan.tools.project.entity.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 ** Master of the DAOs: creates and drops the tables of the schema
 ** and opens sessions on the database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /** Please remember this when you want to upgrade the db */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Without ifNotExists, SQLite's plain CREATE TABLE fails on a table that already exists,
        // so false suits only a fresh database.
        HistoryEntityDBDao.createTable(db, ifNotExists);
        HistorySearchEntityDBDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        HistoryEntityDBDao.dropTable(db, ifExists);
        HistorySearchEntityDBDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Every schema version change drops all tables, so all stored history and search entries
        // are lost.
        org.greenrobot.greendao.database.Database writableDb = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(writableDb);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO must be registered here: DaoSession clones daoConfigMap.get(...) for each DAO,
        // and a missing entry there throws NullPointerException.
        registerDaoClass(HistoryEntityDBDao.class);
        registerDaoClass(HistorySearchEntityDBDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs on a database with no tables, so the plain CREATE TABLE form is used.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets this succeed even when a table was never created. onCreate then
            // rebuilds every table empty at the current SCHEMA_VERSION.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
