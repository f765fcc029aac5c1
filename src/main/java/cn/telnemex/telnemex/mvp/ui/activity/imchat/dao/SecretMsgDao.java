/*
 * Checks whether a message id already has a row in the secret_im table of the local IM database.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.telnemex.telnemex.common.database.ImDatabaseHelper;

public class SecretMsgDao {

    private Context context;
    private ImDatabaseHelper dbHelper;

    public SecretMsgDao(Context context) {
        this.context = context;
        dbHelper = new ImDatabaseHelper(context);
    }

    public boolean hasMessage(String msgId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor query = db.query("secret_im",
                new String[]{"msg_id"},
                "msg_id=?  "
                , new String[]{
                        msgId
                }
                , null, null, null);
        // On a new cursor moveToNext lands on the first row, so this is true when at least one row
        // matches.
        boolean isHas = query.moveToNext();
        query.close();
        db.close();
        return isHas;
    }
}
