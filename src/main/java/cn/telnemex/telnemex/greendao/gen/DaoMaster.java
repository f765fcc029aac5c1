/*
 * Defines the greenDAO schema at version 10 and the five DAO classes it covers, and creates and
 * drops their tables as a group. The constructor registers each DAO class, which builds the config
 * map that every new DaoSession clones. OpenHelper creates the tables when Android opens a
 * database that has no schema yet. DevOpenHelper handles any version change by dropping every
 * table and building it again, so stored rows do not survive an upgrade.
 */
package cn.telnemex.telnemex.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 10): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helpers pass this value to Android's open helper, so opening a database stored at
     * another version sends control to onUpgrade.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement gets IF NOT EXISTS, so tables that already exist
        // are skipped instead of making the call fail.
        GiftBeanDao.createTable(db, ifNotExists);
        IMBeanDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SpecialistDataDBDao.createTable(db, ifNotExists);
        NoteDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        GiftBeanDao.dropTable(db, ifExists);
        IMBeanDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        SpecialistDataDBDao.dropTable(db, ifExists);
        NoteDao.dropTable(db, ifExists);
    }
    
    /**
     * Registering a DAO class adds its config to daoConfigMap; DaoSession looks up each of these
     * five classes in that map, so a DAO it uses must be registered here.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GiftBeanDao.class);
        registerDaoClass(IMBeanDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(SpecialistDataDBDao.class);
        registerDaoClass(NoteDao.class);
    }
    
    /**
     * Uses Session identity scope, so within one session loading the same key twice returns the
     * same cached entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so this is a plain CREATE TABLE; it only runs on a database with no
            // schema yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the drop succeed even when a table is absent, and onCreate then
            // rebuilds the empty tables; for example, moving from version 9 to 10 discards every
            // saved row.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
