/*
 * Helpers shared by the home-screen tests: login puts a user carrying only a customer id into the
 * app session, host attaches a fragment to a bare activity, and rows reads one field from every
 * item in a list's adapter. Tests call login before host when the hosted screen needs a signed-in
 * user. They read rows only after host has drained the main looper.
 */
package cn.telnemex.telnemex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.robolectric.Robolectric;

/** The home tests' common ground: the backend stand-in, the app pointed at it, signed out. */
public abstract class HomeFixture extends AppTestBase {

    protected static void login(String customerId) {
        UserBean user = new UserBean();
        user.customerId = customerId;
        TelnemexApp.login(user);
    }

    protected static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so its view exists as soon as host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper runs any work the fragment posted while starting, such as list
        // updates, before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** One field of each row the list in view holds, e.g. the names of the specialists it shows. */
    protected static <T> List<String> rows(View root, int listId, Function<T, String> field) {
        List<String> out = new ArrayList<>();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
        // A list with no adapter yet yields an empty result instead of a NullPointerException;
        // each item maps to exactly one string, in adapter order.
        if (adapter != null) for (T row : adapter.getData()) out.add(field.apply(row));
        return out;
    }
}
