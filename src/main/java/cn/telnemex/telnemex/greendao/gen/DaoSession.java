/*
 * Holds one DAO for each entity type, all bound to a single database and a single identity-scope
 * policy. The constructor clones each registered config from DaoMaster, gives the clone its own
 * identity scope, builds the DAO on it and maps the entity class to that DAO. Getters hand the
 * DAOs to callers, and clear() empties every per-session cache.
 */
package cn.telnemex.telnemex.greendao.gen;

import cn.telnemex.telnemex.mvp.model.bean.Note;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.model.bean.db.IMBean;
import cn.telnemex.telnemex.mvp.model.bean.db.SearchHistory;
import cn.telnemex.telnemex.mvp.model.bean.db.SpecialistDataDB;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig giftBeanDaoConfig;
    private final DaoConfig imBeanDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig specialistDataDBDaoConfig;
    private final DaoConfig noteDaoConfig;

    private final GiftBeanDao giftBeanDao;
    private final IMBeanDao imBeanDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SpecialistDataDBDao specialistDataDBDao;
    private final NoteDao noteDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope and leaves DaoMaster's shared config
        // untouched; if a DAO class had not been registered in DaoMaster, get would give null and
        // clone would throw.
        giftBeanDaoConfig = daoConfigMap.get(GiftBeanDao.class).clone();
        giftBeanDaoConfig.initIdentityScope(type);

        imBeanDaoConfig = daoConfigMap.get(IMBeanDao.class).clone();
        imBeanDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        specialistDataDBDaoConfig = daoConfigMap.get(SpecialistDataDBDao.class).clone();
        specialistDataDBDaoConfig.initIdentityScope(type);

        noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
        noteDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, and each receives
        // this session as its owner.
        giftBeanDao = new GiftBeanDao(giftBeanDaoConfig, this);
        imBeanDao = new IMBeanDao(imBeanDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        specialistDataDBDao = new SpecialistDataDBDao(specialistDataDBDaoConfig, this);
        noteDao = new NoteDao(noteDaoConfig, this);

        // Mapping each entity class to its DAO lets the session's generic entity calls find the
        // right DAO from the object's class.
        registerDao(GiftBean.class, giftBeanDao);
        registerDao(IMBean.class, imBeanDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(SpecialistDataDB.class, specialistDataDBDao);
        registerDao(Note.class, noteDao);
    }
    
    /**
     * Empties each identity scope so that later loads read rows from the database again instead of
     * returning cached objects.
     */
    public void clear() {
        giftBeanDaoConfig.getIdentityScope().clear();
        imBeanDaoConfig.getIdentityScope().clear();
        searchHistoryDaoConfig.getIdentityScope().clear();
        specialistDataDBDaoConfig.getIdentityScope().clear();
        noteDaoConfig.getIdentityScope().clear();
    }

    public GiftBeanDao getGiftBeanDao() {
        return giftBeanDao;
    }

    public IMBeanDao getIMBeanDao() {
        return imBeanDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SpecialistDataDBDao getSpecialistDataDBDao() {
        return specialistDataDBDao;
    }

}
