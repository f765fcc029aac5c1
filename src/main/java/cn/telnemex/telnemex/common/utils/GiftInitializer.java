package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.content.Intent;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.app.service.DownloadGiftImgService;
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
        if(giftBeanList != null && !key(giftBeanList).equals(key(list))){
            giftDao.deleteAll();
            for(GiftBean gift : giftBeanList){
                String suffix = DateTextUtils.getPathSuffix(gift.giftImage);
                String path = FileUtils.getGiftDir(activity);
                File giftImageFile = new File(path, suffix);
                gift.nativePath = giftImageFile.getAbsolutePath();
                giftDao.insert(gift);
                if(!giftImageFile.exists()){
                    giftImageList.add(gift.giftImage);
                }
            }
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
        for (GiftBean g : gifts) b.append(g.id).append('|').append(g.giftName).append('|').append(g.giftPrice).append('|').append(g.giftImage).append('|').append(g.updateTime).append('\n');
        return b.toString();
    }
}
