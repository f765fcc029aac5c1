/*
 * Persists IMBean objects in the IMBEAN SQLite table using greenDAO: a Long id in _id plus
 * SESSION_ID and DRAFT text columns. Property ordinals 0 to 2 give the cursor offset read by
 * readEntity, and the ordinal plus one is the bind index used by bindValues. The column order in
 * createTable, Properties, both bindValues overloads and both readEntity methods must therefore
 * stay aligned. Inserts hand the new SQLite row id back to the entity through
 * updateKeyAfterInsert.
 */
package cn.telnemex.telnemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.telnemex.telnemex.mvp.model.bean.db.IMBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IMBEAN".
 */
public class IMBeanDao extends AbstractDao<IMBean, Long> {

    public static final String TABLENAME = "IMBEAN";

    /**
     * Properties of entity IMBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the primary key; getKey, hasKey and updateKeyAfterInsert all work on it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Draft = new Property(2, String.class, "draft", false, "DRAFT");
    }

    public IMBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating a table that already exists is skipped
        // rather than raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SESSION_ID\" TEXT," + // 1: sessionId
                "\"DRAFT\" TEXT);"); // 2: draft
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMBean entity) {
        // Cleared first because null fields are skipped below. Otherwise a reused statement would
        // still hold, for example, the previous entity's draft.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the key parameter NULL, so SQLite picks the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(3, draft);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMBean entity) {
        // Same bindings as the overload above, for Android's SQLiteStatement; the two must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(3, draft);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IMBean readEntity(Cursor cursor, int offset) {
        // Reads columns at offset + 0, 1 and 2 in ordinal order, so with offset 4 the draft comes
        // from cursor column 6. A NULL column gives a null field.
        IMBean entity = new IMBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // draft
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IMBean entity, int offset) {
        // Overwrites every field of an existing instance, clearing those whose columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDraft(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(IMBean entity, long rowId) {
        // Writes the assigned row id into the entity so that hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IMBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMBean entity) {
        // There is no null check here, unlike getKey, so entity must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
