/*
 * greenDAO access object that stores HisData in table HIS_DATA with the columns _id, COUNT,
 * CONTENT and CLEAN_TIME. The Properties indexes 0 to 3 give the column order in the CREATE
 * statement and the cursor offsets read back. bindValues fills the same order as statement slots 1
 * to 4. After an insert, the generated row id is written into the entity's recordId, so hasKey and
 * getKey find its row from then on.
 */
package com.quanoto.removeemptyfolder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.core.HistorySession;

public class HisDataDao extends AbstractDao<HisData, Long> {

    public static final String TABLENAME = "HIS_DATA";

    /**
     * Properties of entity HisData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the primary key (fourth argument true) and maps to the "_id" column; the other
         * properties are non-key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property CleanTime = new Property(3, long.class, "cleanTime", false, "CLEAN_TIME");
    }


    public HisDataDao(DaoConfig config, HistorySession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, this yields CREATE TABLE IF NOT EXISTS "HIS_DATA" (...), which
        // does not fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HIS_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COUNT\" INTEGER NOT NULL ," + // 1: count
                "\"CONTENT\" TEXT," + // 2: content
                "\"CLEAN_TIME\" INTEGER NOT NULL );"); // 3: cleanTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HIS_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, HisData entity) {
        // Clearing first means a null id or content leaves its slot as SQL NULL, not a value bound
        // earlier on the same statement. With a null id, SQLite's AUTOINCREMENT generates the key.
        stmt.clearBindings();
 
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCount());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getCleanTime());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, HisData entity){
        // Same binding as above for the platform's SQLiteStatement type; the two methods must stay
        // in step.
        stmt.clearBindings();

        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCount());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getCleanTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so with offset 0 the key
        // is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HisData readEntity(Cursor cursor, int offset) {
        // Only id and content can be NULL, so only they are checked with isNull. COUNT and
        // CLEAN_TIME are NOT NULL columns and are read directly.
        HisData entity = new HisData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // count
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getLong(offset + 3) // cleanTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HisData entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCleanTime(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HisData entity, long rowId) {
        // rowId is the key SQLite generated; storing it makes hasKey true from then on.
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HisData entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(HisData entity) {
        // A null recordId means the entity has no row yet.
        return entity.getRecordId() != null;
    }

}
