/*
 * Opens the greenDAO database and handles schema upgrades by handing the work to MigrationHelper.
 * MigrationHelper gets callbacks that create and drop every table through DaoMaster, plus the two
 * DAO classes whose tables it carries over.
 */
package dlan.tools.project.common.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

import dlan.tools.project.entity.db.DaoMaster;
import dlan.tools.project.entity.db.HistoryEntityDBDao;
import dlan.tools.project.entity.db.HistorySearchEntityDBDao;

public class DbOpenHelper extends DaoMaster.OpenHelper {


    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Android calls this when the stored schema version is lower than the one the helper declares.
     * The listener lets MigrationHelper rebuild the tables through DaoMaster, and only the tables
     * of HistoryEntityDBDao and HistorySearchEntityDBDao are named for migration.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database aDb, boolean ifNotExists) {
                DaoMaster.createAllTables(aDb, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database aDb, boolean ifExists) {
                DaoMaster.dropAllTables(aDb, ifExists);
            }
        }, HistoryEntityDBDao.class, HistorySearchEntityDBDao.class);
    }
}
