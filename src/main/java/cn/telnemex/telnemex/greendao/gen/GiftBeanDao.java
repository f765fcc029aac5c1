/*
 * Maps GiftBean objects to rows of the GIFT_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by the Long dbId in the _id column. Each Properties ordinal serves as the column's offset
 * in a cursor, and the ordinal plus one is its bind index in bindValues. createTable lists the
 * columns in that same order, and bindValues and both readEntity methods depend on it. After an
 * insert, the new SQLite row id is written back into the entity by updateKeyAfterInsert.
 */
package cn.telnemex.telnemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT_BEAN".
 */
public class GiftBeanDao extends AbstractDao<GiftBean, Long> {

    /**
     * The same name is spelled out again inside the SQL of createTable and dropTable, so a rename
     * has to change all three.
     */
    public static final String TABLENAME = "GIFT_BEAN";

    /**
     * Properties of entity GiftBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * dbId is the primary key in _id; getKey, hasKey and updateKeyAfterInsert use this field,
         * not the id field below.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /** The server gift id (field id), the id gift messages carry. */
        public final static Property GiftId = new Property(1, String.class, "id", false, "GIFT_ID");
        public final static Property GiftName = new Property(2, String.class, "giftName", false, "GIFT_NAME");
        public final static Property GiftPrice = new Property(3, String.class, "giftPrice", false, "GIFT_PRICE");
        public final static Property GiftImage = new Property(4, String.class, "giftImage", false, "GIFT_IMAGE");
        public final static Property UpdateTime = new Property(5, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property NativePath = new Property(6, String.class, "nativePath", false, "NATIVE_PATH");
    }

    public GiftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS. Running it against a
        // database that already has the table then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"GIFT_ID\" TEXT," + // 1: id
                "\"GIFT_NAME\" TEXT," + // 2: giftName
                "\"GIFT_PRICE\" TEXT," + // 3: giftPrice
                "\"GIFT_IMAGE\" TEXT," + // 4: giftImage
                "\"UPDATE_TIME\" TEXT," + // 5: updateTime
                "\"NATIVE_PATH\" TEXT);"); // 6: nativePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists likewise turns a missing table into a no-op instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftBean entity) {
        // Bindings are cleared first because null fields are skipped below. Without the clear, a
        // reused statement would keep the previous entity's value for any column that is null now.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // An unbound _id is NULL, so on insert SQLite assigns the next AUTOINCREMENT row id; a
        // non-null dbId is written as given.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String giftId = entity.getId();
        if (giftId != null) {
            // Bind positions are one-based: ordinal 1 (GIFT_ID) goes to index 2, and ordinal 6
            // (NATIVE_PATH) to index 7.
            stmt.bindString(2, giftId);
        }
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(3, giftName);
        }
 
        String giftPrice = entity.getGiftPrice();
        if (giftPrice != null) {
            stmt.bindString(4, giftPrice);
        }
 
        String giftImage = entity.getGiftImage();
        if (giftImage != null) {
            stmt.bindString(5, giftImage);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
 
        String nativePath = entity.getNativePath();
        if (nativePath != null) {
            stmt.bindString(7, nativePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftBean entity) {
        // Same bindings as the DatabaseStatement overload above, but for Android's
        // SQLiteStatement. Any column change has to be made in both.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String giftId = entity.getId();
        if (giftId != null) {
            stmt.bindString(2, giftId);
        }
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(3, giftName);
        }
 
        String giftPrice = entity.getGiftPrice();
        if (giftPrice != null) {
            stmt.bindString(4, giftPrice);
        }
 
        String giftImage = entity.getGiftImage();
        if (giftImage != null) {
            stmt.bindString(5, giftImage);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
 
        String nativePath = entity.getNativePath();
        if (nativePath != null) {
            stmt.bindString(7, nativePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so _id is read at offset
        // + 0. A NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GiftBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, with SQL NULL mapped to Java null. With
        // offset 2, for example, giftPrice (ordinal 3) comes from cursor column 5. The arguments
        // must follow the order of the GiftBean constructor.
        GiftBean entity = new GiftBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // giftName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // giftPrice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // giftImage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // updateTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // nativePath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GiftBean entity, int offset) {
        // Refreshes an existing instance in place with the same mapping and assigns every field,
        // so NULL columns clear the matching field.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGiftName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGiftPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGiftImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNativePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(GiftBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it makes hasKey true and lets
        // later updates and deletes find the row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GiftBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GiftBean entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null. A null dbId marks
        // an object with no row yet.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
