/*
 * Shared ground for the profile tests, built on AppTestBase. A @Before method grants camera and
 * storage permissions so that picker flows can open. login puts a user into TelnemexApp directly,
 * and stored reads a field of ApiServer's private db by reflection. forResult and pick finish
 * activities started for a result and feed the result back. choose, confirmPicker and
 * dialogShowing drive AlertDialog pickers, and click idles the main looper after each tap so that
 * posted work runs before the next assertion.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Looper;
import android.view.View;

import cn.telnemex.telnemex.AppTestBase;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;

import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;

import java.lang.reflect.Field;
import java.util.function.Consumer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;

/** The profile tests' common ground: the backend stand-in with uploads, the app pointed at it, a signed-in user. */
public abstract class ProfilesFixture extends AppTestBase {

    @Before
    public void grantPickerPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * specialistFlag is a string; the tests shown pass "0".
     */
    static void login(String customerId, String specialistFlag) {
        UserBean user = new UserBean();
        user.customerId = customerId;
        user.specialistFlag = specialistFlag;
        TelnemexApp.login(user);
    }

    /** What the stand-in keeps under a Store field (it has no read route for reports or feedback). */
    Object stored(String field) throws Exception {
        // Reflection throws NoSuchFieldException if either field name is absent, and the returned
        // value is the store's live object.
        Field db = ApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(server);
        Field f = store.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(store);
    }

    /** Runs the screen the activity started for a result through drive, and hands its result back. */
    static <T extends Activity> T forResult(Activity activity, Class<T> type, Consumer<T> drive) {
        ShadowActivity shadow = shadowOf(activity);
        // The for-result queue is read first. The plain getNextStartedActivity call then drops the
        // same start, so a later getNextStartedActivity in the test does not return it.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        drive.accept(screen);
        // Feeds back whatever result code and intent the screen set; with an empty drive, these
        // are whatever the screen set up by itself.
        shadow.receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Idling runs the work that receiving the result posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The picture the device's picker returns for the pick the activity asked for. */
    static void pick(Activity activity) {
        forResult(activity, PickImageActivity.class, p -> { });
    }

    static boolean dialogShowing() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Picks the item of the picker dialog showing and goes on to its next column. */
    static void choose(int item) {
        // clickOnItem selects the item; confirm then presses the positive button and idles, so the
        // next column's dialog can appear.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        confirm();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the choices a picker dialog offers, column after column. */
    static void confirmPicker() {
        while (dialogShowing()) confirm();
    }

    /** The intent as the started screen receives it: extras copied, as they are across processes. */
    static Intent delivered(Intent intent) {
        // The intent is written, the parcel is rewound to 0 so it reads from the start, and the
        // parcel is recycled once the copy exists.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    static View popup() {
        // Returns the content of the most recent popup window the application shows.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void clickTitleRight(View titleView) {
        click(titleView.findViewById(R.id.view_title_right_rl));
    }

    /** A tap, and what it posts (the bound views take one tap per frame). */
    static void click(View view) {
        // Idling after each tap means two clicks in a row both land instead of being merged into
        // one frame.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
