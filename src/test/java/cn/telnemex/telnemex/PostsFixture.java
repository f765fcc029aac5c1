package cn.telnemex.telnemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.jess.arms.utils.ArmsUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** The posts tests' common ground: the backend stand-in, the app pointed at it, a signed-in user. */
public abstract class PostsFixture {
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debouncing is one static flag, re-armed by a main-thread turn that an
        // earlier test may not have run; re-arm it so the first click of this test is taken.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // ClickUtils' fast-click guard keeps the last tap time statically, against a clock that restarts each test.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, Long.MIN_VALUE / 2);
        TelnemexApp.logout();
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        String url = server.url();
        ChatPrefs.putStringCommit(app, ChatPrefs.baseUrl, url);
        ChatPrefs.putStringCommit(app, ChatPrefs.ossEndpoint, url.substring(0, url.length() - 1));
        VODUploadClientImpl.setEndpointOverride(url);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void login(String customerId, String specialistFlag) {
        UserBean user = new UserBean();
        user.customerId = customerId;
        user.specialistFlag = specialistFlag;
        TelnemexApp.login(user);
    }

    /** The app's own Retrofit service, to read back what the server stored. */
    protected DynamicApi api() {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(DynamicApi.class);
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
