/*
 * Shared helpers for the message tests: sign in by setting the app session, read unread counts
 * straight from the backend, host a fragment in a new activity, and flatten visible texts for
 * assertions.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.AppTestBase;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;

import org.robolectric.Robolectric;

/** The message tests' common ground: the backend stand-in, the app pointed at it, a signed-in user. */
public abstract class MessageFixture extends AppTestBase {

    /**
     * Only customerId and specialistFlag are set, and other UserBean fields keep their defaults.
     */
    protected static void login(String customerId, String specialistFlag) {
        UserBean user = new UserBean();
        user.customerId = customerId;
        user.specialistFlag = specialistFlag;
        TelnemexApp.login(user);
    }

    protected MsgNoticeBean notices(String customerId) {
        return api(MessageApi.class).loadMessage(customerId).blockingFirst().data;
    }

    protected static <F extends Fragment> F host(F fragment) {
        // setup() takes the activity through create, start and resume. commitNow then attaches the
        // fragment at once, and idling runs what it posted.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Every text shown under the view, in order. */
    protected static String texts(View view) {
        // A hidden or gone view drops its whole subtree, so text the user cannot see never
        // matches.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each TextView, buttons and edit boxes included, ends with "|", so labels "A" and "B"
        // give "A|B|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }
}
