/*
 * Static helpers for saved search keywords stored as HistorySearchEntityDB rows. Every call goes
 * through the DatabaseHolder session, so DatabaseHolder.init must have run first. Unlike
 * HistoryDbUtil, none of these methods posts an event.
 */
package dlan.tools.project.common.utils.database;

import dlan.tools.project.entity.db.HistorySearchEntityDB;
import dlan.tools.project.entity.db.HistorySearchEntityDBDao;

import java.util.List;

public class HistorySearchDbUtil {
    private static final String TAG = "WebHistoryDBUtil";

    /**
     * Inserts the entity, or replaces the row that has the same key. Returns the DAO rather than
     * the entity.
     */
    public static HistorySearchEntityDBDao saveHistorySearch(HistorySearchEntityDB entityDB) {
        //保存到历史记录
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        historyDB.insertOrReplace(entityDB);
        return historyDB;
    }


    public static List<HistorySearchEntityDB> queryAll() {
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        // Sorted by Time, newest first.
        return historyDB.queryBuilder().orderDesc(HistorySearchEntityDBDao.Properties.Time).list();
    }

    /**
     * If a keyword was stored more than once, the row with the highest id is returned. Returns
     * null when nothing matches.
     */
    public static HistorySearchEntityDB findByKeyword(String keyword) {
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        List<HistorySearchEntityDB> list = historyDB.queryBuilder().orderDesc(HistorySearchEntityDBDao.Properties.Id).where(HistorySearchEntityDBDao.Properties.Keyword.eq(keyword)).build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /**
     * Deletes through SQL without detaching entities, so copies already loaded in the session's
     * identity scope are left in place.
     */
    public static void deleteById(Long id) {
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        historyDB.queryBuilder().where(HistorySearchEntityDBDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Empties the whole search table at once, with no event posted.
     */
    public static void clearAll() {
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        historyDB.deleteAll();
    }
}
