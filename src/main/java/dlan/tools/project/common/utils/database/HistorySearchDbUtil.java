package dlan.tools.project.common.utils.database;

import dlan.tools.project.entity.db.HistorySearchEntityDB;
import dlan.tools.project.entity.db.HistorySearchEntityDBDao;

import java.util.List;

/**
 * Static helpers over the search history table, all going through the shared session.
 */
public class HistorySearchDbUtil {
    private static final String TAG = "WebHistoryDBUtil";

    /**
     * insertOrReplace overwrites a row that has the same key instead of failing on it.
     */
    public static HistorySearchEntityDBDao saveHistorySearch(HistorySearchEntityDB entityDB) {
        //保存到历史记录
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        historyDB.insertOrReplace(entityDB);
        return historyDB;
    }


    public static List<HistorySearchEntityDB> queryAll() {
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        // Sorted by Time, newest first if E is descending as the other queries suggest.
        return historyDB.queryBuilder().E(HistorySearchEntityDBDao.Properties.Time).v();
    }

    public static HistorySearchEntityDB findByKeyword(String keyword) {
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        // Only the first match is returned when several rows hold the same keyword; an empty list
        // gives null.
        List<HistorySearchEntityDB> list = historyDB.queryBuilder().E(HistorySearchEntityDBDao.Properties.Id).M(HistorySearchEntityDBDao.Properties.Keyword.b(keyword)).e().n();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    public static void deleteById(Long id) {
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        // Builds a delete query for the one id and runs it at once; an unknown id deletes nothing.
        historyDB.queryBuilder().M(HistorySearchEntityDBDao.Properties.Id.b(id)).h().g();
    }

    public static void clearAll() {
        HistorySearchEntityDBDao historyDB = DatabaseHolder.getSession().getHistorySearchEntityDBDao();
        historyDB.deleteAll();
    }
}
