/*
 * Keeps one greenDAO session for the whole process: init opens or creates DLAN.db through
 * DbOpenHelper and builds the session, which the database utility classes then fetch through
 * getSession.
 */
package dlan.tools.project.common.utils.database;

import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import dlan.tools.project.App;
import dlan.tools.project.entity.db.DaoMaster;
import dlan.tools.project.entity.db.DaoSession;

public class DatabaseHolder {

    private static DaoSession session;

    /**
     * Returns null until init has run, so init must come before any DAO lookup.
     */
    public static DaoSession getSession() {
        return session;
    }

    public static void init() {
        //设置debug模式开启或关闭，默认关闭(debug) 可显示日志
        MigrationHelper.DEBUG = false;
        DbOpenHelper helper = new DbOpenHelper(App.getContext(), "DLAN.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        session = daoMaster.newSession();
    }
}
