/*
 * Static helpers that write, query and delete HistoryEntityDB rows through the session held by
 * DatabaseHolder, so DatabaseHolder.init must run first. Rows are told apart by two boolean
 * columns, Collection and IsScreen, and most queries filter on them and list rows by descending
 * id. saveWithEvents and clearAll also tag the shared EventMessage instance with codes 3 and 4 and
 * post it through EventBusHelper.
 */
package dlan.tools.project.common.utils.database;

import dlan.tools.project.base.mvp.EventBusHelper;

import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.entity.base.EventMessage;
import dlan.tools.project.entity.db.HistoryEntityDB;
import dlan.tools.project.entity.db.HistoryEntityDBDao;

import java.util.List;

public class HistoryDbUtil {
    private static final String TAG = "WebHistoryDBUtil";

    /**
     * insertOrReplace overwrites a row that has the entity's key and inserts otherwise. Codes 3
     * and 4 are both put on the shared message before one post, while clearAll posts after each
     * code. Returns the DAO, not the saved entity.
     */
    public static HistoryEntityDBDao saveWithEvents(HistoryEntityDB entityDB) {
        //保存到历史记录
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        historyDB.insertOrReplace(entityDB);
        EventMessage.getInstance().putMessage(3);
        EventMessage.getInstance().putMessage(4);
        EventBusHelper.post(EventMessage.getInstance());
        return historyDB;
    }

    /**
     * The same write as saveWithEvents, but no event is posted.
     */
    public static HistoryEntityDBDao save(HistoryEntityDB entityDB) {
        //保存到历史记录
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        historyDB.insertOrReplace(entityDB);
        return historyDB;
    }

    /**
     * Chained where calls are combined with AND, so only collected rows for this url with IsScreen
     * false match. A blank url returns null before any query runs.
     */
    public static HistoryEntityDB findCollectedByUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        List<HistoryEntityDB> list = historyDB.queryBuilder().orderDesc(HistoryEntityDBDao.Properties.Id)
                .where(HistoryEntityDBDao.Properties.Collection.eq(true))
                .where(HistoryEntityDBDao.Properties.WebUrl.eq(url))
                .where(HistoryEntityDBDao.Properties.IsScreen.eq(false))
                .build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Only non-collected rows match, with IsScreen equal to the argument. If ids 5 and 9 both
     * match, the descending-id order makes 9 the one returned.
     */
    public static HistoryEntityDB findByUrl(String url, boolean isScreen) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        List<HistoryEntityDB> list = historyDB.queryBuilder()
                .orderDesc(HistoryEntityDBDao.Properties.Id)
                .where(HistoryEntityDBDao.Properties.Collection.eq(false))
                .where(HistoryEntityDBDao.Properties.WebUrl.eq(url))
                .where(HistoryEntityDBDao.Properties.IsScreen.eq(isScreen))
                .build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /**
     * Lists every row with the given Collection flag, highest id first, whatever its IsScreen
     * value.
     */
    public static List<HistoryEntityDB> queryByCollection(boolean collection) {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        List<HistoryEntityDB> list = historyDB.queryBuilder().orderDesc(HistoryEntityDBDao.Properties.Id)
                .where(HistoryEntityDBDao.Properties.Collection.eq(collection))
                .build().list();
        return list;
    }

    /**
     * Unlike the other queries, this one sorts by Time instead of Id, so a row inserted last but
     * carrying an older Time appears further down.
     */
    public static List<HistoryEntityDB> queryByScreen(boolean screen) {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        List<HistoryEntityDB> list = historyDB.queryBuilder().orderDesc(HistoryEntityDBDao.Properties.Time)
                .where(HistoryEntityDBDao.Properties.IsScreen.eq(screen))
                .list();
        return list;
    }

    /**
     * The delete runs as SQL without detaching entities, so objects already loaded in the
     * session's identity scope are not evicted.
     */
    public static void deleteById(long id) {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        historyDB.queryBuilder().where(HistoryEntityDBDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes every row whose IsScreen equals screen, whether collected or not.
     */
    public static void deleteByScreen(boolean screen) {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        historyDB.queryBuilder().where(HistoryEntityDBDao.Properties.IsScreen.eq(screen)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes all non-collected rows of both IsScreen values. Collected rows stay.
     */
    public static void deleteUncollected() {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        historyDB.queryBuilder().where(HistoryEntityDBDao.Properties.Collection.eq(false)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Both events are posted before the rows are deleted, each with its own post, and then
     * deleteAll empties the whole table, including collected rows.
     */
    public static void clearAll() {
        /*
         * 1、发送消息3
         * 2、发送消息4
         * 3、清除数据库数据
         * */
        EventMessage.getInstance().putMessage(3);
        EventBusHelper.post(EventMessage.getInstance());
        EventMessage.getInstance().putMessage(4);
        EventBusHelper.post(EventMessage.getInstance());
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        historyDB.deleteAll();
    }


}
