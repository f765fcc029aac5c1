/*
 * Stores SpecialistDataDB records in the SPECIALIST_DATA_DB SQLite table through greenDAO's
 * AbstractDao: one Long key in _id followed by 23 TEXT columns, all nullable. Each Properties
 * ordinal is the column's position in createTable and its offset from the start of the entity's
 * columns in a cursor. The ordinal plus one is its bind index in bindValues, so all these member
 * groups have to be edited together. Writes go entity, then bindValues, then statement; reads go
 * cursor, then readEntity, then a new or refreshed entity; after an insert the row id flows back
 * through updateKeyAfterInsert.
 */
package cn.telnemex.telnemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.telnemex.telnemex.mvp.model.bean.db.SpecialistDataDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPECIALIST_DATA_DB".
 */
public class SpecialistDataDBDao extends AbstractDao<SpecialistDataDB, Long> {

    /**
     * The same table name is spelled out again inside the SQL of createTable and dropTable, so
     * renaming means changing all three.
     */
    public static final String TABLENAME = "SPECIALIST_DATA_DB";

    /**
     * Properties of entity SpecialistDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key by the fourth Property argument. It is the Long that
         * readKey, getKey and hasKey work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every other property is a String stored as TEXT, so no converter is involved and values
         * are written and read back as plain strings.
         */
        public final static Property CustomerId = new Property(1, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property RealName = new Property(2, String.class, "realName", false, "REAL_NAME");
        public final static Property IdCardName = new Property(3, String.class, "idCardName", false, "ID_CARD_NAME");
        public final static Property IdCardNum = new Property(4, String.class, "idCardNum", false, "ID_CARD_NUM");
        public final static Property IdCardFrontPath = new Property(5, String.class, "idCardFrontPath", false, "ID_CARD_FRONT_PATH");
        public final static Property IdCardBackPath = new Property(6, String.class, "idCardBackPath", false, "ID_CARD_BACK_PATH");
        /**
         * Fields ending in Path are kept only as strings; this DAO never opens or checks what they
         * refer to.
         */
        public final static Property IconPath = new Property(7, String.class, "iconPath", false, "ICON_PATH");
        public final static Property HomepagePath = new Property(8, String.class, "homepagePath", false, "HOMEPAGE_PATH");
        public final static Property City = new Property(9, String.class, "city", false, "CITY");
        public final static Property Industry = new Property(10, String.class, "industry", false, "INDUSTRY");
        public final static Property Company = new Property(11, String.class, "company", false, "COMPANY");
        public final static Property Job = new Property(12, String.class, "job", false, "JOB");
        /**
         * Column names repeat the Java field names in upper case, spellings included, as with
         * GOODAERA here. Queries must use these exact names.
         */
        public final static Property Goodaera = new Property(13, String.class, "goodaera", false, "GOODAERA");
        public final static Property Successcase = new Property(14, String.class, "successcase", false, "SUCCESSCASE");
        public final static Property Trainexprience = new Property(15, String.class, "trainexprience", false, "TRAINEXPRIENCE");
        public final static Property Workxprience = new Property(16, String.class, "workxprience", false, "WORKXPRIENCE");
        public final static Property Award = new Property(17, String.class, "award", false, "AWARD");
        public final static Property Selfintroduce = new Property(18, String.class, "selfintroduce", false, "SELFINTRODUCE");
        public final static Property Weibo = new Property(19, String.class, "weibo", false, "WEIBO");
        public final static Property Report = new Property(20, String.class, "report", false, "REPORT");
        public final static Property QualificationCertify = new Property(21, String.class, "qualificationCertify", false, "QUALIFICATION_CERTIFY");
        public final static Property WorkingCertify = new Property(22, String.class, "workingCertify", false, "WORKING_CERTIFY");
        /**
         * OtherCertify has the highest ordinal, 23. A new column would therefore take ordinal 24,
         * bind index 25 and cursor offset + 24.
         */
        public final static Property OtherCertify = new Property(23, String.class, "otherCertify", false, "OTHER_CERTIFY");
    }

    public SpecialistDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating a table that
        // already exists raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order in this statement follows the Properties ordinals. Because _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, SQLite fills it in on insert when it is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPECIALIST_DATA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CUSTOMER_ID\" TEXT," + // 1: customerId
                "\"REAL_NAME\" TEXT," + // 2: realName
                "\"ID_CARD_NAME\" TEXT," + // 3: idCardName
                "\"ID_CARD_NUM\" TEXT," + // 4: idCardNum
                "\"ID_CARD_FRONT_PATH\" TEXT," + // 5: idCardFrontPath
                "\"ID_CARD_BACK_PATH\" TEXT," + // 6: idCardBackPath
                "\"ICON_PATH\" TEXT," + // 7: iconPath
                "\"HOMEPAGE_PATH\" TEXT," + // 8: homepagePath
                "\"CITY\" TEXT," + // 9: city
                "\"INDUSTRY\" TEXT," + // 10: industry
                "\"COMPANY\" TEXT," + // 11: company
                "\"JOB\" TEXT," + // 12: job
                "\"GOODAERA\" TEXT," + // 13: goodaera
                "\"SUCCESSCASE\" TEXT," + // 14: successcase
                "\"TRAINEXPRIENCE\" TEXT," + // 15: trainexprience
                "\"WORKXPRIENCE\" TEXT," + // 16: workxprience
                "\"AWARD\" TEXT," + // 17: award
                "\"SELFINTRODUCE\" TEXT," + // 18: selfintroduce
                "\"WEIBO\" TEXT," + // 19: weibo
                "\"REPORT\" TEXT," + // 20: report
                "\"QUALIFICATION_CERTIFY\" TEXT," + // 21: qualificationCertify
                "\"WORKING_CERTIFY\" TEXT," + // 22: workingCertify
                "\"OTHER_CERTIFY\" TEXT);"); // 23: otherCertify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPECIALIST_DATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecialistDataDB entity) {
        // Bindings are cleared first because every null field below is skipped. Without the clear,
        // a reused statement would keep the previous entity's value for that column.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which is NULL, so SQLite assigns the row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            // Bind indexes run one above the ordinals: customerId has ordinal 1 and is bound at
            // index 2.
            stmt.bindString(2, customerId);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }
 
        String idCardName = entity.getIdCardName();
        if (idCardName != null) {
            stmt.bindString(4, idCardName);
        }
 
        String idCardNum = entity.getIdCardNum();
        if (idCardNum != null) {
            // idCardNum, ordinal 4, goes to index 5. The check is for null only, so any non-null
            // String is bound as it is.
            stmt.bindString(5, idCardNum);
        }
 
        String idCardFrontPath = entity.getIdCardFrontPath();
        if (idCardFrontPath != null) {
            stmt.bindString(6, idCardFrontPath);
        }
 
        String idCardBackPath = entity.getIdCardBackPath();
        if (idCardBackPath != null) {
            stmt.bindString(7, idCardBackPath);
        }
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(8, iconPath);
        }
 
        String homepagePath = entity.getHomepagePath();
        if (homepagePath != null) {
            stmt.bindString(9, homepagePath);
        }
 
        String city = entity.getCity();
        if (city != null) {
            // city sits at ordinal 9 and index 10; a wrong index here would move the value into
            // another column, such as INDUSTRY at 11.
            stmt.bindString(10, city);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(11, industry);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(12, company);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(13, job);
        }
 
        String goodaera = entity.getGoodaera();
        if (goodaera != null) {
            stmt.bindString(14, goodaera);
        }
 
        String successcase = entity.getSuccesscase();
        if (successcase != null) {
            stmt.bindString(15, successcase);
        }
 
        String trainexprience = entity.getTrainexprience();
        if (trainexprience != null) {
            stmt.bindString(16, trainexprience);
        }
 
        String workxprience = entity.getWorkxprience();
        if (workxprience != null) {
            stmt.bindString(17, workxprience);
        }
 
        String award = entity.getAward();
        if (award != null) {
            stmt.bindString(18, award);
        }
 
        String selfintroduce = entity.getSelfintroduce();
        if (selfintroduce != null) {
            stmt.bindString(19, selfintroduce);
        }
 
        String weibo = entity.getWeibo();
        if (weibo != null) {
            stmt.bindString(20, weibo);
        }
 
        String report = entity.getReport();
        if (report != null) {
            stmt.bindString(21, report);
        }
 
        String qualificationCertify = entity.getQualificationCertify();
        if (qualificationCertify != null) {
            stmt.bindString(22, qualificationCertify);
        }
 
        String workingCertify = entity.getWorkingCertify();
        if (workingCertify != null) {
            stmt.bindString(23, workingCertify);
        }
 
        String otherCertify = entity.getOtherCertify();
        if (otherCertify != null) {
            // Index 24 is the last parameter, matching the 24 columns of the table.
            stmt.bindString(24, otherCertify);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecialistDataDB entity) {
        // This overload mirrors the DatabaseStatement one above line for line, for Android's
        // SQLiteStatement. A column added to one must be added to the other with the same index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(2, customerId);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }
 
        String idCardName = entity.getIdCardName();
        if (idCardName != null) {
            stmt.bindString(4, idCardName);
        }
 
        String idCardNum = entity.getIdCardNum();
        if (idCardNum != null) {
            stmt.bindString(5, idCardNum);
        }
 
        String idCardFrontPath = entity.getIdCardFrontPath();
        if (idCardFrontPath != null) {
            stmt.bindString(6, idCardFrontPath);
        }
 
        String idCardBackPath = entity.getIdCardBackPath();
        if (idCardBackPath != null) {
            stmt.bindString(7, idCardBackPath);
        }
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(8, iconPath);
        }
 
        String homepagePath = entity.getHomepagePath();
        if (homepagePath != null) {
            stmt.bindString(9, homepagePath);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(11, industry);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(12, company);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(13, job);
        }
 
        String goodaera = entity.getGoodaera();
        if (goodaera != null) {
            stmt.bindString(14, goodaera);
        }
 
        String successcase = entity.getSuccesscase();
        if (successcase != null) {
            stmt.bindString(15, successcase);
        }
 
        String trainexprience = entity.getTrainexprience();
        if (trainexprience != null) {
            stmt.bindString(16, trainexprience);
        }
 
        String workxprience = entity.getWorkxprience();
        if (workxprience != null) {
            stmt.bindString(17, workxprience);
        }
 
        String award = entity.getAward();
        if (award != null) {
            stmt.bindString(18, award);
        }
 
        String selfintroduce = entity.getSelfintroduce();
        if (selfintroduce != null) {
            stmt.bindString(19, selfintroduce);
        }
 
        String weibo = entity.getWeibo();
        if (weibo != null) {
            stmt.bindString(20, weibo);
        }
 
        String report = entity.getReport();
        if (report != null) {
            stmt.bindString(21, report);
        }
 
        String qualificationCertify = entity.getQualificationCertify();
        if (qualificationCertify != null) {
            stmt.bindString(22, qualificationCertify);
        }
 
        String workingCertify = entity.getWorkingCertify();
        if (workingCertify != null) {
            stmt.bindString(23, workingCertify);
        }
 
        String otherCertify = entity.getOtherCertify();
        if (otherCertify != null) {
            // Same final index as the other overload: otherCertify, ordinal 23, is bound at 24.
            stmt.bindString(24, otherCertify);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0; offset lets this entity's columns start anywhere in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SpecialistDataDB readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, with SQL NULL mapped to Java null. With
        // offset 5, for example, city (ordinal 9) comes from cursor column 14. The arguments must
        // stay in the order of the SpecialistDataDB constructor's parameters.
        SpecialistDataDB entity = new SpecialistDataDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // realName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // idCardName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // idCardNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // idCardFrontPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // idCardBackPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // iconPath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // homepagePath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // city
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // industry
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // company
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // job
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // goodaera
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // successcase
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // trainexprience
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // workxprience
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // award
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // selfintroduce
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // weibo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // report
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // qualificationCertify
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // workingCertify
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // otherCertify
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpecialistDataDB entity, int offset) {
        // Applies the same mapping to an existing instance through its setters. Every field is
        // assigned, so NULL columns clear the matching field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdCardName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCardNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdCardFrontPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdCardBackPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIconPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHomepagePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIndustry(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompany(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setJob(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGoodaera(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSuccesscase(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTrainexprience(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWorkxprience(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAward(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSelfintroduce(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWeibo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReport(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setQualificationCertify(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWorkingCertify(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // The last setter reads offset + 23, the final column, so the cursor row must hold at
        // least offset + 24 columns.
        entity.setOtherCertify(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }

    @Override
    protected final Long updateKeyAfterInsert(SpecialistDataDB entity, long rowId) {
        // rowId is the id SQLite gave the new row. Writing it into the entity makes hasKey true
        // and lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SpecialistDataDB entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SpecialistDataDB entity) {
        // This reads the entity without a null check, so callers must pass a non-null entity. An
        // entity whose id is null is treated as having no row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
