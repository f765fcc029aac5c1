/*
 * Shared helpers for the settings screens: signing in with a default account, building activities,
 * following the intent a screen started, and reading or setting a view's text. Clicks made here
 * always idle the main looper afterwards, so any work a click posts has run before the caller
 * asserts.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.AppTestBase;

import org.robolectric.Robolectric;

/** The settings tests' ground: the backend stand-in, the app pointed at it, sign-in through the stand-in. */
public abstract class SettingsFixture extends AppTestBase {

    void signIn() {
        signIn("13800000001", "user123");
    }

    /**
     * Builds the activity through create, start and resume, with no intent extras.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Robolectric removes the intent it returns from the activity's queue, so each call yields the
     * next one, or null when none is left.
     */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Fails with both class names when the screen started something else, and does so before any
     * activity is built.
     */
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
