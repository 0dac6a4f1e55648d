/*
 * Session over the history database that builds its own HisDataDao and registers it for the
 * HisData entity, so both the typed getter and greenDAO's generic session methods reach the same
 * DAO.
 */
package app.core;

import com.quanoto.removeemptyfolder.HisData;
import com.quanoto.removeemptyfolder.HisDataDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistorySession extends AbstractDaoSession {

    private final DaoConfig daoConfig;
    private final HisDataDao historyDataDao;

    public HistorySession(Database db, IdentityScopeType type,
                             Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        //为Dao创建对应的配置对象
        daoConfig = daoConfigMap.get(HisDataDao.class).clone();
        // Session keeps a per-session entity cache; None turns caching off.
        daoConfig.initIdentityScope(type);

        //把配置对象添加到数据库管理对象中
        historyDataDao = new HisDataDao(daoConfig, this);
        // Lets generic session calls such as insert or load find the DAO by entity class.
        registerDao(HisData.class, historyDataDao);
    }

    public HisDataDao getHistoryDataDao() {
        return historyDataDao;
    }

}
