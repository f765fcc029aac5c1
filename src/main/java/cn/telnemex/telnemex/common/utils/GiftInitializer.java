/*
 * Syncs the stored gift catalogue with a list from the server. The incoming list is compared by
 * key with the greenDAO table. When they differ, both the greenDAO table and the IM database's
 * GIFT table are emptied and refilled, each gift gets a local image path, and images not yet on
 * disk are handed to DownloadGiftImgService. A null list or an unchanged catalogue only writes a
 * log line.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.app.service.DownloadGiftImgService;
import cn.telnemex.telnemex.common.database.ImDatabaseHelper;
import cn.telnemex.telnemex.greendao.gen.GiftBeanDao;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GiftInitializer {


    public void initGifts(Activity activity, List<GiftBean> giftBeanList) {
        AvLog.log("Gift init.......");
        GiftBeanDao giftDao = ((TelnemexApp)activity.getApplication()).getDaoSession().getGiftBeanDao();
        List<GiftBean> list = giftDao.queryBuilder().build().list();
        List<String> giftImageList = new ArrayList<>();
        // Keys are compared in order, so the same gifts in a new order count as a change and
        // trigger a full rewrite.
        if(giftBeanList != null && !key(giftBeanList).equals(key(list))){
            giftDao.deleteAll();
            // The IM database's GIFT table, which the call screen reads, holds the same catalogue.
            SQLiteDatabase imDb = new ImDatabaseHelper(activity).getWritableDatabase();
            imDb.delete("GIFT", null, null);
            for(GiftBean gift : giftBeanList){
                String suffix = DateTextUtils.getPathSuffix(gift.giftImage);
                String path = FileUtils.getGiftDir(activity);
                File giftImageFile = new File(path, suffix);
                // The path is set before both inserts so the two stores hold the same native path.
                // The file name comes from DateTextUtils.getPathSuffix of the image URL, inside
                // the internal gift folder.
                gift.nativePath = giftImageFile.getAbsolutePath();
                giftDao.insert(gift);
                imDb.execSQL("INSERT INTO GIFT (id, img_url, gift_name, gift_price, update_time, native_path) VALUES (?, ?, ?, ?, ?, ?)",
                        new Object[]{gift.id, gift.giftImage, gift.giftName, gift.giftPrice, gift.updateTime, gift.nativePath});
                if(!giftImageFile.exists()){
                    giftImageList.add(gift.giftImage);
                }
            }
            imDb.close();
            if(giftImageList.size() > 0){
                AvLog.log("Gift download......." + giftImageList);
                Intent intent = new Intent(activity, DownloadGiftImgService.class);
                intent.putStringArrayListExtra("giftImageList", (ArrayList<String>) giftImageList);
                activity.startService(intent);
            }
        }else {
            AvLog.log("Gift download....cancel...");
            return;
        }

    }

    /** The catalogue as the server states it: the local row key and image path are left out. */
    private static String key(List<GiftBean> gifts) {
        StringBuilder b = new StringBuilder();
        // A gift with id 5, name Rose and price 10 becomes the line "5|Rose|10|<image url>|<update
        // time>".
        for (GiftBean g : gifts) b.append(g.id).append('|').append(g.giftName).append('|').append(g.giftPrice).append('|').append(g.giftImage).append('|').append(g.updateTime).append('\n');
        return b.toString();
    }
}
