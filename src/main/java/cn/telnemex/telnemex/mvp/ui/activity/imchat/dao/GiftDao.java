/*
 * Looks up a single gift row by id in the local IM database and turns it into a GiftBean, opening
 * and closing the database on every call.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.telnemex.telnemex.common.database.ImDatabaseHelper;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.bean.GiftBean;

public class GiftDao {

    private Context context;
    private ImDatabaseHelper dbHelper;

    public GiftDao(Context context) {
        this.context = context;
        dbHelper = new ImDatabaseHelper(context);
    }

    /**
     * Never returns null: an unknown id yields a placeholder with price "0" and empty strings.
     * Cursor indexes follow the projection order, so img_url at index 1 becomes giftImage, the
     * third constructor argument.
     */
    public GiftBean getGift(String giftid) {
        GiftBean giftBean;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor query = db.query("GIFT",
                new String[]{"id", "img_url", "gift_name", "gift_price", "update_time", "native_path"},
                "id=?  "
                , new String[]{
                        giftid
                }
                , null, null, null);
        if (query.moveToNext()) {
            String id = query.getString(0);
            String img_url = query.getString(1);
            String gift_name = query.getString(2);
            String gift_price = query.getString(3);
            String update_time = query.getString(4);
            String native_path = query.getString(5);
            giftBean = new GiftBean(gift_name, gift_price, img_url, id, update_time, native_path);
        } else {
            giftBean = new GiftBean("", "0", "", "", "", "");
        }
        // Both the cursor and the database are closed before returning, so each call reopens the
        // database.
        query.close();
        db.close();
        return giftBean;
    }
}
