/*
 * Shared setup for wallet tests. Each test starts with the backend's gift list written to the
 * local gift table. Subclasses get a login, a server-side balance read, and a click that runs
 * queued main-thread work.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cn.telnemex.telnemex.AppTestBase;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;
import cn.telnemex.telnemex.mvp.model.bean.MyWalletBean;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;

import org.junit.Before;

/** The wallet tests' ground: the backend stand-in, the app pointed at it, the gift catalogue cached. */
public abstract class WalletTestBase extends AppTestBase {

    @Before
    public void cacheGiftCatalogue() {
        ((TelnemexApp) app).getDaoSession().getGiftBeanDao().insertInTx(api(CustomerApi.class).getGiftAll().blockingFirst().data);
    }

    static void login(String customerId) {
        // Only customerId is set; every other field of the user stays at its default.
        UserBean user = new UserBean();
        user.customerId = customerId;
        TelnemexApp.login(user);
    }

    /** Recharge balance plus earnings, as the server holds them. */
    double balance(String customerId) {
        MyWalletBean w = api(WalletApi.class).getMyWallet(customerId).blockingFirst().data;
        return w.rechargeBal + w.gainsBal;
    }

    /** A click as a user makes it: ButterKnife's debouncing takes the next one only after the main thread ran. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
