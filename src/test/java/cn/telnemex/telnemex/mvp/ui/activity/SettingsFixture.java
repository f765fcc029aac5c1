package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.AppTestBase;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;

import com.jess.arms.utils.ArmsUtils;

import org.robolectric.Robolectric;

/** The settings tests' ground: the backend stand-in, the app pointed at it, sign-in through the app's login service. */
public abstract class SettingsFixture extends AppTestBase {

    BaseJson<UserBean> login(String mobile, String password) {
        return api(AccountApi.class).login(mobile, ArmsUtils.encodeToMD5(password), "", "1", "imei-1", "13", "Pixel 7", "", "2")
                .blockingFirst();
    }

    void signIn() {
        TelnemexApp.login(login("13800000001", "user123").data);
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main thread run (ButterKnife ignores a click until the previous one's reset has run). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }
}
