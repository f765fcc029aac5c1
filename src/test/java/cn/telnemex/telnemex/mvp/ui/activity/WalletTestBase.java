package cn.telnemex.telnemex.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;
import cn.telnemex.telnemex.mvp.model.bean.MyWalletBean;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import com.jess.arms.utils.ArmsUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** The wallet tests' ground: the backend stand-in, the app pointed at it, the gift catalogue cached. */
public abstract class WalletTestBase {
    ApiServer server;
    Application app;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debouncing is one static flag; a test that ended between a click and
        // the main-thread turn that re-arms it would leave every later click ignored.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        TelnemexApp.logout();
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        String url = server.url();
        ChatPrefs.putStringCommit(app, ChatPrefs.baseUrl, url);
        ChatPrefs.putStringCommit(app, ChatPrefs.ossEndpoint, url.substring(0, url.length() - 1));
        ((TelnemexApp) app).getDaoSession().getGiftBeanDao().insertInTx(api(CustomerApi.class).getGiftAll().blockingFirst().data);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void login(String customerId) {
        UserBean user = new UserBean();
        user.customerId = customerId;
        TelnemexApp.login(user);
    }

    <T> T api(Class<T> service) {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(service);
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

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
