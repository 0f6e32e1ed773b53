/*
 * Holds one SongsPlayInfoDao bound to this session; the constructor clones the master's config so
 * the identity scope type chosen here does not affect other sessions.
 */
package com.gartaro.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gartaro.db.SongsPlayInfo;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig songsPlayInfoDaoConfig;

    private final SongsPlayInfoDao songsPlayInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        songsPlayInfoDaoConfig = daoConfigMap.get(SongsPlayInfoDao.class).clone();
        songsPlayInfoDaoConfig.initIdentityScope(type);

        songsPlayInfoDao = new SongsPlayInfoDao(songsPlayInfoDaoConfig, this);

        // Lets session-level calls such as insert or load find the DAO by the entity class.
        registerDao(SongsPlayInfo.class, songsPlayInfoDao);
    }

    public void clear() {
        // Empties the identity cache, so later loads build fresh objects from the database.
        songsPlayInfoDaoConfig.clearIdentityScope();
    }

    public SongsPlayInfoDao getSongsPlayInfoDao() {
        return songsPlayInfoDao;
    }

}
