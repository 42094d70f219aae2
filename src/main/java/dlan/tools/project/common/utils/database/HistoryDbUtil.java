package dlan.tools.project.common.utils.database;

import events.EventBusHelper;

import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.entity.base.EventMessage;
import dlan.tools.project.entity.db.HistoryEntityDB;
import dlan.tools.project.entity.db.HistoryEntityDBDao;

import java.util.List;

/**
 * Static helpers over the browsing history table, where collected and screen rows share one table.
 */
public class HistoryDbUtil {
    private static final String TAG = "WebHistoryDBUtil";

    /**
     * Same as save, but also posts messages 3 and 4 together in one event so listeners refresh.
     */
    public static HistoryEntityDBDao saveWithEvents(HistoryEntityDB entityDB) {
        //保存到历史记录
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        historyDB.insertOrReplace(entityDB);
        // Both messages go into the shared EventMessage instance before the single post.
        EventMessage.getInstance().putMessage(3);
        EventMessage.getInstance().putMessage(4);
        EventBusHelper.post(EventMessage.getInstance());
        return historyDB;
    }

    public static HistoryEntityDBDao save(HistoryEntityDB entityDB) {
        //保存到历史记录
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        historyDB.insertOrReplace(entityDB);
        return historyDB;
    }

    public static HistoryEntityDB findCollectedByUrl(String url) {
        // A blank url gives null without querying.
        if (StringUtils.isBlank(url)) {
            return null;
        }
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        // Only collected rows that are not screen entries match; the first by Id is returned.
        List<HistoryEntityDB> list = historyDB.queryBuilder().E(HistoryEntityDBDao.Properties.Id)
                .M(HistoryEntityDBDao.Properties.Collection.b(true))
                .M(HistoryEntityDBDao.Properties.WebUrl.b(url))
                .M(HistoryEntityDBDao.Properties.IsScreen.b(false))
                .e().n();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static HistoryEntityDB findByUrl(String url, boolean isScreen) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        // Looks only at uncollected rows, so a collected entry for the same url is never found
        // here.
        List<HistoryEntityDB> list = historyDB.queryBuilder()
                .E(HistoryEntityDBDao.Properties.Id)
                .M(HistoryEntityDBDao.Properties.Collection.b(false))
                .M(HistoryEntityDBDao.Properties.WebUrl.b(url))
                .M(HistoryEntityDBDao.Properties.IsScreen.b(isScreen))
                .e().n();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /**
     * Rows are ordered by Id.
     */
    public static List<HistoryEntityDB> queryByCollection(boolean collection) {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        List<HistoryEntityDB> list = historyDB.queryBuilder().E(HistoryEntityDBDao.Properties.Id)
                .M(HistoryEntityDBDao.Properties.Collection.b(collection))
                .e().n();
        return list;
    }

    public static List<HistoryEntityDB> queryByScreen(boolean screen) {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        // Ordered by Time rather than Id, unlike the other list queries.
        List<HistoryEntityDB> list = historyDB.queryBuilder().E(HistoryEntityDBDao.Properties.Time)
                .M(HistoryEntityDBDao.Properties.IsScreen.b(screen))
                .v();
        return list;
    }

    public static void deleteById(long id) {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        historyDB.queryBuilder().M(HistoryEntityDBDao.Properties.Id.b(id)).h().g();
    }

    public static void deleteByScreen(boolean screen) {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        // The condition is on Id, not on the screen flag, so this compares the id column with a
        // boolean.
        historyDB.queryBuilder().M(HistoryEntityDBDao.Properties.Id.b(screen)).h().g();
    }

    public static void deleteUncollected() {
        HistoryEntityDBDao historyDB = DatabaseHolder.getSession().getHistoryEntityDBDao();
        // Removes plain history and keeps collected rows.
        historyDB.queryBuilder().M(HistoryEntityDBDao.Properties.Collection.b(false)).h().g();
    }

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
