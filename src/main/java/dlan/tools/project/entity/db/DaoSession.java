/*
 * Gives one session its access to the two history DAOs. The constructor takes the per-DAO configs
 * that DaoMaster registered and clones each one. It gives each clone an identity scope of the
 * requested type, builds the DAOs on those clones, and registers each DAO under its entity class
 * so the base session's entity-typed calls reach the right DAO. clear() empties both scopes.
 */
package dlan.tools.project.entity.db;

import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 ** Expose the DAOs instances.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyEntityDBDaoConfig;
    private final DaoConfig historySearchEntityDBDaoConfig;

    private final HistoryEntityDBDao historyEntityDBDao;
    private final HistorySearchEntityDBDao historySearchEntityDBDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>,
        DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map; the map must hold this DAO class, or get returns null and clone throws.
        historyEntityDBDaoConfig = daoConfigMap.get(HistoryEntityDBDao.class).clone();
        historyEntityDBDaoConfig.initIdentityScope(type);

        historySearchEntityDBDaoConfig = daoConfigMap.get(HistorySearchEntityDBDao.class).clone();
        historySearchEntityDBDaoConfig.initIdentityScope(type);

        historyEntityDBDao = new HistoryEntityDBDao(historyEntityDBDaoConfig, this);
        historySearchEntityDBDao = new HistorySearchEntityDBDao(historySearchEntityDBDaoConfig, this);

        registerDao(HistoryEntityDB.class, historyEntityDBDao);
        registerDao(HistorySearchEntityDB.class, historySearchEntityDBDao);
    }

    public void clear() {
        historyEntityDBDaoConfig.clearIdentityScope();
        historySearchEntityDBDaoConfig.clearIdentityScope();
    }

    public HistoryEntityDBDao getHistoryEntityDBDao() {
        return historyEntityDBDao;
    }

    public HistorySearchEntityDBDao getHistorySearchEntityDBDao() {
        return historySearchEntityDBDao;
    }

}
