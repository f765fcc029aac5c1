package cn.telnemex.telnemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import com.jess.arms.utils.ArmsUtils;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** The tests' common ground: the backend stand-in on a free port, the app (API and uploads) pointed at it, signed out. */
public abstract class AppTestBase {
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        TelnemexApp.logout();
        // Robolectric winds SystemClock back for each test but keeps statics: re-arm ButterKnife's click
        // debouncing (an earlier test may not have run the main-thread turn that does it) and forget the last tap.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, Long.MIN_VALUE / 2);
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        String url = server.url();
        ChatPrefs.putStringCommit(app, ChatPrefs.baseUrl, url);
        ChatPrefs.putStringCommit(app, ChatPrefs.ossEndpoint, url.substring(0, url.length() - 1));
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.setErrorHandler(null);
    }

    /** From now on, the errors that reach RxJava's last handler: on a device, any of them ends the app. */
    protected static List<Throwable> crashes() {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        return crashes;
    }

    /** The app's own Retrofit service: another account's device, or a read-back of what the server stored. */
    protected <T> T api(Class<T> service) {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(service);
    }

    /** The app's login service, as the login screen calls it. */
    protected BaseJson<UserBean> loginReply(String mobile, String password) {
        return api(AccountApi.class).login(mobile, ArmsUtils.encodeToMD5(password), "", "1", "imei-1", "13", "Pixel 7", "", "2")
                .blockingFirst();
    }

    /** Signs in through the stand-in, so the main screen's session check finds the account online. */
    protected void signIn(String mobile, String password) {
        TelnemexApp.login(loginReply(mobile, password).data);
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
