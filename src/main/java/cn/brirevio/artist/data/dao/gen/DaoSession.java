/*
 * Holds one OptionalInfoDao built on a private copy of the master's config, so each session keeps
 * its own entity cache.
 */
package cn.brirevio.artist.data.dao.gen;

import cn.brirevio.artist.data.dao.OptionalInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the trade module's database, as greenDAO's generator writes it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig optionalInfoDaoConfig;

    private final OptionalInfoDao optionalInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clones so that initIdentityScope gives this session its own cache; sharing the master's
        // config would mix cached entities between sessions.
        optionalInfoDaoConfig = daoConfigMap.get(OptionalInfoDao.class).clone();
        optionalInfoDaoConfig.initIdentityScope(type);

        optionalInfoDao = new OptionalInfoDao(optionalInfoDaoConfig, this);

        // Lets the session's generic entity methods find this DAO by the OptionalInfo class.
        registerDao(OptionalInfo.class, optionalInfoDao);
    }

    public void clear() {
        // Empties the cache, so later loads build new objects from the database.
        optionalInfoDaoConfig.clearIdentityScope();
    }

    public OptionalInfoDao getOptionalInfoDao() {
        return optionalInfoDao;
    }

}
