/*
 * Hands out one shared history database master and one session, both created on first request from
 * the context given to setContext. setContext has to run before the first getDaoMaster or
 * getDaoSession call, because the open helper is built from that context; later context changes do
 * not affect objects already created.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {

    static HistoryDaoMaster daoMaster;
    static HistorySession daoSession;
    private static volatile DatabaseManager instance = new DatabaseManager();

    Context context;

    public static DatabaseManager getInstance() {
        return instance;
    }

    public HistoryDaoMaster getDaoMaster() {
        if (daoMaster == null) {
            //创建一个查询助手对象
            HistoryDaoMaster.DevOpenHelper helper = new HistoryDaoMaster.DevOpenHelper(context, "cleaner_history", null);
            // Opening the writable database creates the "cleaner_history" file or runs the
            // helper's onCreate or onUpgrade as needed.
            daoMaster = new HistoryDaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public HistorySession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            // Built once and reused, so all callers share one session and its entity cache.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
