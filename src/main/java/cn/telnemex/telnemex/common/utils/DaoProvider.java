/*
 * Hands out greenDAO DAOs for specialist data, gifts and IM records, each taken from the one
 * DaoSession held by the TelnemexApp application object.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.greendao.gen.GiftBeanDao;
import cn.telnemex.telnemex.greendao.gen.IMBeanDao;
import cn.telnemex.telnemex.greendao.gen.SpecialistDataDBDao;

public class DaoProvider {
    public static SpecialistDataDBDao getSpecialistDataDao(Activity activity) {
        // The cast needs the activity's application to be a TelnemexApp; otherwise it throws
        // ClassCastException.
        return ((TelnemexApp) activity.getApplication()).getDaoSession().getSpecialistDataDBDao();
    }

    public static GiftBeanDao getGiftBeanDao(Activity activity) {
        return ((TelnemexApp) activity.getApplication()).getDaoSession().getGiftBeanDao();
    }

    public static IMBeanDao getImBeanDao(Activity activity){
        return ((TelnemexApp) activity.getApplication()).getDaoSession().getIMBeanDao();
    }
}
