/*
 * Stores and loads HisData rows through the shared DatabaseManager, which the constructor hands
 * the context before any DAO call is made.
 */
package com.quanoto.removeemptyfolder;

import android.content.Context;

import java.util.List;

import app.core.DatabaseManager;

public class HistoryStore {
    public DatabaseManager db;

    public HistoryStore(Context context) {
        db = DatabaseManager.getInstance();
        db.setContext(context);
    }

    public boolean saveHistory(HisData data) {
        long rc = db.getDaoSession().getHistoryDataDao().insert(data);
        // Any result other than -1, including 0, is reported as a successful save.
        if (rc != -1) {
            return true;
        } else {
            return false;
        }

    }

    public List loadHistory() {
       return db.getDaoSession().loadAll(HisData.class);
    }
}
