package cn.telnemex.telnemex.mvp.ui.fragment.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import com.jess.arms.utils.ArmsUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** The message tests' common ground: the backend stand-in, the app pointed at it, a signed-in user. */
public abstract class MessageFixture {
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        TelnemexApp.logout();
        // Robolectric winds SystemClock back for each test but keeps statics: forget the last test's tap.
        java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        ChatPrefs.putStringCommit(app, ChatPrefs.baseUrl, server.url());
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

    /** The app's own Retrofit service: another account's device, or a read-back of what the server stored. */
    protected <T> T api(Class<T> service) {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(service);
    }

    protected MsgNoticeBean notices(String customerId) {
        return api(MessageApi.class).loadMessage(customerId).blockingFirst().data;
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Every text shown under the view, in order. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }
}
