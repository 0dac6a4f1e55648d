/*
 * Sets up the greenDAO schema for the history database at version 1, with the HisData DAO as its
 * only registered table. The open helpers create the table when the database file is first made.
 * DevOpenHelper handles any version change by dropping and recreating the table, which discards
 * all stored history. Sessions built here share the master's database and its DAO configuration
 * map.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quanoto.removeemptyfolder.HisDataDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class HistoryDaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes an existing database run the helper's onUpgrade the next time it
     * is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates tables for each not null store.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement uses IF NOT EXISTS, so it does not fail when the
        // table is already present.
        HisDataDao.createTable(db, ifNotExists);
    }

    /**
     * Drops all tables for each not null store.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        HisDataDao.dropTable(db, ifExists);
    }


    public HistoryDaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface before the main constructor
        // runs.
        this(new StandardDatabase(db));
    }

    public HistoryDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration puts HisDataDao's configuration into daoConfigMap, which every session
        // reads; a DAO not registered here cannot be built by a session.
        registerDaoClass(HisDataDao.class);
    }

    @Override
    public HistorySession newSession() {
        // The Session scope caches loaded entities, so loading the same row twice in one session
        // returns the same object.
        return new HistorySession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public HistorySession newSession(IdentityScopeType type) {
        return new HistorySession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passing SCHEMA_VERSION lets the helper compare it with the version stored in the
            // database file.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only on a fresh database, where the table
            // cannot exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * Drops and recreates all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Example: a database stored at version 1 and opened by code at version 2 ends up with
            // an empty HisData table.
            dropAllTables(db, true);
            onCreate(db);

        }
    }

}
