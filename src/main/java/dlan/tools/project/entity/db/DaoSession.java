package dlan.tools.project.entity.db;

import java.util.Map;

import org.greenrobot.greendao.internal.a_2;

import p2.c_2;

import t2.d_2;

/**
 ** Expose the DAOs instances.
 */
public class DaoSession extends c_2 {

    private final a_2 historyEntityDBDaoConfig;
    private final a_2 historySearchEntityDBDaoConfig;

    private final HistoryEntityDBDao historyEntityDBDao;
    private final HistorySearchEntityDBDao historySearchEntityDBDao;

    public DaoSession(org.greenrobot.greendao.database.a_2 db, d_2 type, Map<Class<? extends p2.a_2<?, ?>>,
        a_2> daoConfigMap) {
        super(db);

        // Cloning keeps d(type) on this session's copy, so the map shared through DaoMaster is
        // untouched. A DAO missing from the map throws here.
        historyEntityDBDaoConfig = daoConfigMap.get(HistoryEntityDBDao.class).clone();
        historyEntityDBDaoConfig.d(type);

        historySearchEntityDBDaoConfig = daoConfigMap.get(HistorySearchEntityDBDao.class).clone();
        historySearchEntityDBDaoConfig.d(type);

        // DAOs are built only after their configs have been set up for this session.
        historyEntityDBDao = new HistoryEntityDBDao(historyEntityDBDaoConfig, this);
        historySearchEntityDBDao = new HistorySearchEntityDBDao(historySearchEntityDBDaoConfig, this);

        registerDao(HistoryEntityDB.class, historyEntityDBDao);
        registerDao(HistorySearchEntityDB.class, historySearchEntityDBDao);
    }

    /**
     * Any DAO added to this session needs its config handled here as well.
     */
    public void clear() {
        historyEntityDBDaoConfig.a();
        historySearchEntityDBDaoConfig.a();
    }

    public HistoryEntityDBDao getHistoryEntityDBDao() {
        return historyEntityDBDao;
    }

    public HistorySearchEntityDBDao getHistorySearchEntityDBDao() {
        return historySearchEntityDBDao;
    }

}
