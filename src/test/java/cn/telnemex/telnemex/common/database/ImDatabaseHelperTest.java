/*
 * Checks ImDatabaseHelper's schema handling. Each upgrade test first writes the old on-disk
 * database by hand: the GIFT table alone, stamped with version 1 or 2. It then opens that file
 * through GiftDao or SecretMsgDao, which goes through the helper and runs its upgrade. The
 * assertions then show that gift rows survive, that the secret_im table exists and takes rows, and
 * that the stored version becomes 3.
 */
package cn.telnemex.telnemex.common.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.telnemex.telnemex.mvp.ui.activity.imchat.bean.GiftBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.dao.GiftDao;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.dao.SecretMsgDao;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat's plain SQLite store: gift rows and burn-after-reading messages (job 109). */
@RunWith(RobolectricTestRunner.class)
public class ImDatabaseHelperTest {
    /**
     * Inserts straight into secret_im with raw SQL through the helper, so the call fails if the
     * upgrade or create step did not make that table with these columns.
     */
    private static void addSecretMessage(Context context, String msgId) {
        SQLiteDatabase db = new ImDatabaseHelper(context).getWritableDatabase();
        db.execSQL("INSERT INTO secret_im (customer_id, target_id, msg_id, left_time, is_open) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"10001", "10002", msgId, "10", "0"});
        db.close();
    }

    /** The IM database as versions 1 and 2 made it: the GIFT table alone. */
    private static SQLiteDatabase databaseWithGiftTable(Context context) {
        // Uses the same file name the helper opens; a different name would leave the helper
        // creating a fresh database and the upgrade path untested.
        File file = context.getDatabasePath("jmsg_im.db");
        file.getParentFile().mkdirs();
        // Opening the file directly bypasses the helper, so neither onCreate nor onUpgrade runs
        // and the file keeps exactly the old schema.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE GIFT ( _id INTEGER PRIMARY KEY AUTOINCREMENT, id VARCHAR(10) ,img_url VARCHAR(10) ,gift_name VARCHAR(10) ,gift_price VARCHAR(10) ,update_time VARCHAR(10) ,expend_x1 VARCHAR(10) ,expend_x2 VARCHAR(10) ,expend_x3 VARCHAR(10) ,native_path VARCHAR(10) )");
        return db;
    }

    @Test
    public void upgradeFromVersionTwoKeepsGiftRowsAndAddsSecretMessageTable() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase v2 = databaseWithGiftTable(context);
        v2.execSQL("INSERT INTO GIFT (id, img_url, gift_name, gift_price, update_time, native_path) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"2", "http://h/files/gift_2.png", "咖啡", "5", "1735000000000", "/gifts/gift_2.png"});
        // setVersion writes SQLite's user_version; when the helper later opens the file it finds 2
        // below its own version and upgrades instead of creating.
        v2.setVersion(2);
        // Closed so the helper's next open sees the file as written rather than sharing this
        // connection.
        v2.close();

        // This first open through the DAO triggers the upgrade, and the row inserted above must
        // still read back field by field.
        GiftBean gift = new GiftDao(context).getGift("2");
        assertEquals("咖啡", gift.giftName);
        assertEquals("5", gift.giftPrice);
        assertEquals("/gifts/gift_2.png", gift.nativePath);
        // False here shows the new table exists and starts empty; true after the insert shows the
        // DAO reads the column the insert wrote.
        assertFalse(new SecretMsgDao(context).hasMessage("m1"));
        addSecretMessage(context, "m1");
        assertTrue(new SecretMsgDao(context).hasMessage("m1"));
        assertEquals(3, new ImDatabaseHelper(context).getReadableDatabase().getVersion());
    }

    @Test
    public void upgradeFromVersionOneAlsoAddsSecretMessageTable() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase v1 = databaseWithGiftTable(context);
        // Version 1 had the same single-table schema, so the upgrade must take it through every
        // step up to 3.
        v1.setVersion(1);
        v1.close();

        assertFalse(new SecretMsgDao(context).hasMessage("m3"));
        addSecretMessage(context, "m3");
        assertTrue(new SecretMsgDao(context).hasMessage("m3"));
        assertEquals(3, new ImDatabaseHelper(context).getReadableDatabase().getVersion());
    }

    @Test
    public void freshInstallHasBothTablesAndAnUnknownGiftReadsAsPriceZero() {
        Context context = RuntimeEnvironment.getApplication();
        // No file exists at the start of this test, so the helper's create path runs and must make
        // both tables.
        addSecretMessage(context, "m2");
        assertTrue(new SecretMsgDao(context).hasMessage("m2"));
        // A gift id with no row still yields a bean, with its price read as "0" rather than null.
        assertEquals("0", new GiftDao(context).getGift("99").giftPrice);
    }
}
