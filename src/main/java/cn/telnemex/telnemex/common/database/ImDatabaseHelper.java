/*
 * Opens the app's IM SQLite database at schema version 3. On first use it creates the GIFT
 * catalogue table and the secret_im table; when a database from version 1 or 2 is opened it adds
 * secret_im.
 */
package cn.telnemex.telnemex.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ImDatabaseHelper extends SQLiteOpenHelper {

    public ImDatabaseHelper(Context context) {

        // No cursor factory is passed. Raising the version number is what makes Android call
        // onUpgrade with the version stored in the file.
        super(context, "jmsg_im.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE GIFT ( _id INTEGER PRIMARY KEY AUTOINCREMENT, id VARCHAR(10) ,img_url VARCHAR(10) ,gift_name VARCHAR(10) ,gift_price VARCHAR(10) ,update_time VARCHAR(10) ,expend_x1 VARCHAR(10) ,expend_x2 VARCHAR(10) ,expend_x3 VARCHAR(10) ,native_path VARCHAR(10) )");
        sqLiteDatabase.execSQL("CREATE TABLE secret_im ( expend_x1 INTEGER PRIMARY KEY AUTOINCREMENT, customer_id VARCHAR(10) ,target_id VARCHAR(10) ,msg_id VARCHAR(10) ,left_time VARCHAR(10) ,is_open VARCHAR(10) ,expend_x2 VARCHAR(10) ,expend_x3 VARCHAR(10) )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
            // Versions 1 and 2 fall through to the same step. Only secret_im is created here, so
            // GIFT is expected to exist already; any other old version changes nothing.
            case 2:
                sqLiteDatabase.execSQL("CREATE TABLE secret_im ( expend_x1 INTEGER PRIMARY KEY AUTOINCREMENT, customer_id VARCHAR(10) ,target_id VARCHAR(10) ,msg_id VARCHAR(10) ,left_time VARCHAR(10) ,is_open VARCHAR(10) ,expend_x2 VARCHAR(10) ,expend_x3 VARCHAR(10) )");
                break;
            default:
                break;
        }
    }
}
