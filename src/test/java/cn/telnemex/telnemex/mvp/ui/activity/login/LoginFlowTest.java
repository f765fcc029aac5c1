/*
 * Robolectric tests that drive LoginActivity and the screens it starts, against a local API server
 * and the app-wide static state in TelnemexApp. Each step builds a screen with setup(), fills its
 * EditTexts with type, presses a view with click (which runs the main looper), then takes the
 * intent the screen started and builds the next screen from it with next. The login flag, customer
 * id, saved preferences, the clipboard and the OpenInstallCore singleton are shared state, and the
 * tests check them directly. started consumes the next started intent, so each screen's starts
 * must be read in the order they happen.
 */
package cn.telnemex.telnemex.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.telnemex.telnemex.AppTestBase;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.ui.activity.MainActivity;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.constant.Keys;
import com.fm.openinstall.model.InitState;
import com.fm.openinstall.task.OpenInstallCore;
import com.jess.arms.utils.ArmsUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import server.ApiServer;

/** Jobs 4-8: log in, third-party sign-in, register through phone and SMS code, reset the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends AppTestBase {

    @Before
    public void checkManifest() {
        shadowOf(app).checkActivities(true); // a screen missing from the manifest fails as on a device
    }

    @Test
    public void loginChecksTheFieldsAndThePasswordThenOpensTheMainScreen() throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist before
        // anything is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the click must stop at the field check: the prompt appears and
        // no loading dialog is left showing, and getLatestDialog is null if no dialog was made at
        // all.
        click(login, R.id.btn_login);
        assertTrue(shows(login, "请输入账号"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_psw, "user124");
        click(login, R.id.btn_login);
        waitFor(() -> shows(login, "密码错误"));
        assertTrue(shows(login, "密码错误"));
        // A wrong password leaves the static flag false, so only the later correct login can set
        // it.
        assertFalse(TelnemexApp.loggedIn);
        type(login, R.id.et_psw, "user123");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // Throughout these tests 13800000001 maps to customer 10001, 13800000002 to 10002 and
        // 13800000003 to 10003.
        assertEquals("10001", TelnemexApp.customerId);
        started(login, MainActivity.class);
        // The account is remembered for the next login, the password is not.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.et_psw)).getText().toString());
        // Checked in the preferences as well as in the field, so a stored password fails the test
        // even if the screen blanks it.
        assertEquals("", PreferenceUtils.getString("password"));
    }

    @Test
    public void passwordsTravelInTheRequestBodyNotInTheAddress() {
        List<Request> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient();
        // Every request Retrofit makes goes through the callFactory lambda, which records it in
        // sent before handing it to a plain OkHttpClient, so the loop below sees each exact URL.
        AccountApi account = new Retrofit.Builder().baseUrl(server.url())
                .callFactory(request -> { sent.add(request); return client.newCall(request); })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build().create(AccountApi.class);
        // login is called with the MD5 of the password, so the URLs are searched for the hash as
        // well as for each plain password.
        String password = ArmsUtils.encodeToMD5("user123");
        assertTrue(account.login("13800000001", password, "", "1", "imei-1", "13", "Pixel 7", "", "2").blockingFirst().isSuccess());
        assertTrue(account.changePassword("13800000001", password, "new123").blockingFirst().isSuccess());
        assertTrue(account.setNewPassword("10001", "new456").blockingFirst().isSuccess());
        for (Request request : sent) {
            // A match anywhere in the URL, query string included, fails; the URL itself is the
            // failure message.
            assertFalse(request.url().toString(), request.url().toString().matches(".*(user123|new123|new456|" + password + ").*"));
        }
    }

    @Test
    public void aNewDeviceLogsInAfterTheSmsCheck() throws Exception {
        // Only the reported device id changes between the two logins: the account first logs in on
        // phone-a, then phone-b has to pass the SMS code.
        device("phone-a");
        logIn("13800000002", "spec123");
        TelnemexApp.logout();
        device("phone-b");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "13800000002");
        type(login, R.id.et_psw, "spec123");
        click(login, R.id.btn_login);
        // peekNextStartedActivity looks without consuming, so next() below can still take the
        // intent that login started instead of finishing.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        GetVerifyCodeActivity code = next(login, GetVerifyCodeActivity.class);
        waitFor(() -> ApiServer.code("13800000002") != null);
        // Between the password and the code the user is still logged out, so on a new device the
        // password alone is not enough.
        assertFalse(TelnemexApp.loggedIn);
        type(code, R.id.et_verify_code, ApiServer.code("13800000002"));
        click(code, R.id.btn_register_verifycode_next);
        waitFor(login::isFinishing);
        assertEquals("10002", TelnemexApp.customerId);
    }

    private static void device(String id) {
        // Sets the id the TelephonyManager shadow reports for the whole application, which every
        // later login in this test reads.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId(id);
    }

    @Test
    public void weChatAndQqSignInFallBackWhenTheClientIsMissing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Nothing in the test installs either client, so each button shows its notice and no
        // sign-in happens.
        click(login, R.id.login_wechat);
        assertTrue(shows(login, "未安装微信"));
        click(login, R.id.login_qq);
        assertTrue(shows(login, "未安装QQ"));
        assertFalse(TelnemexApp.loggedIn);
    }

    @Test
    public void registerFromAnInviteWithTheIssuedCodeThenLogInAgain() throws Exception {
        // Runs before throughCode builds the login screen, so the install data is already in place
        // when the screens ask for it.
        installFromInvite("10002");
        SetPswActivity psw = throughCode(R.id.regist, "13900000001");
        waitFor(() -> ShadowLog.getLogsForTag("OpenInstall").size() == 2); // the login and password screens got the install data
        type(psw, R.id.et_psw, "abcdef");
        type(psw, R.id.et_confirm_psw, "abcdef");
        click(psw, R.id.btn_register_confirm);
        // abcdef is letters only, so the letters-and-digits rule refuses it; abc123 passes.
        assertTrue(shows(psw, "密码必须为字母和数字的组合"));
        type(psw, R.id.et_psw, "abc123");
        type(psw, R.id.et_confirm_psw, "abc123");
        click(psw, R.id.btn_register_confirm);
        waitFor(psw::isFinishing);
        String id = TelnemexApp.customerId;
        assertTrue(TelnemexApp.loggedIn);
        started(psw, MainActivity.class);
        TelnemexApp.logout();
        logIn("13900000001", "abc123");
        assertEquals(id, TelnemexApp.customerId);
        // The same id after logging out and back in shows the account was stored; being first in
        // inviter 10002's share list shows the invite bound the new account to 10002.
        assertEquals(id, api(CustomerApi.class).getShareTop("10002", 1, 10, 0, 2).blockingFirst().data.topInfo.get(0).opCustomerId);
    }

    /** A first start after an invite page left openinstall's install data on the clipboard. */
    private void installFromInvite(String inviter) throws Exception {
        // The marker is followed by JSON whose bind.code is the inviter's id, and the whole string
        // is put on the clipboard as Base64 without line wraps.
        String payload = Keys.CLIP_MARKER + "{\"channelCode\":\"share\",\"bind\":{\"code\":\"" + inviter + "\"}}";
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP)));
        // Each row pairs a private field of OpenInstallCore with its new value: the state goes
        // back to not initialized and the cached clip and device data are cleared, so init reads
        // the clipboard again.
        Object[][] firstStart = {{"state", InitState.NOT_INITIALIZED}, {"clipData", null}, {"deviceParams", null}};
        for (Object[] field : firstStart) { // the core is a singleton that outlives one test's app
            Field f = OpenInstallCore.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(OpenInstallCore.getInstance(), field[1]);
        }
        // init must come after both the clipboard is set and the core is reset.
        OpenInstall.init(app);
    }

    @Test
    public void resetThePasswordWithACodeThenTheNewOneLogsIn() throws Exception {
        // The forget-password entry goes through the same phone and code screens as registration
        // and ends on the same password screen.
        SetPswActivity psw = throughCode(R.id.forget_password, "13800000003");
        type(psw, R.id.et_psw, "new456");
        type(psw, R.id.et_confirm_psw, "new456");
        click(psw, R.id.btn_register_confirm);
        waitFor(psw::isFinishing);
        // Unlike registration, the reset finishes without logging in, so logIn has to prove that
        // the new password works.
        assertFalse(TelnemexApp.loggedIn);
        logIn("13800000003", "new456");
        assertEquals("10003", TelnemexApp.customerId);
    }

    /** Login screen → phone screen (short number refused) → SMS code screen → password screen. */
    private SetPswActivity throughCode(int entry, String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, entry);
        VerifyPhoneActivity phone = next(login, VerifyPhoneActivity.class);
        // Dropping the first digit leaves ten digits, which the phone screen must refuse; the
        // picture code is copied from its own TextView, so only the number is wrong.
        type(phone, R.id.et_phone, mobile.substring(1));
        type(phone, R.id.et_code, ((TextView) phone.findViewById(R.id.tv_pic_code)).getText().toString());
        click(phone, R.id.btn_next);
        assertTrue(shows(phone, "请输入正确的手机号"));
        type(phone, R.id.et_phone, mobile);
        click(phone, R.id.btn_next);
        GetVerifyCodeActivity code = next(phone, GetVerifyCodeActivity.class);
        waitFor(() -> ApiServer.code(mobile) != null);
        type(code, R.id.et_verify_code, ApiServer.code(mobile));
        click(code, R.id.btn_register_verifycode_next);
        waitFor(code::isFinishing);
        // The password screen is started by the code screen, which finishes itself once it has
        // done so.
        return next(code, SetPswActivity.class);
    }

    /**
     * Logs in from a fresh login screen; any failure surfaces through the asserts, so callers need
     * no check of their own.
     */
    private void logIn(String mobile, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, mobile);
        type(login, R.id.et_psw, password);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertTrue(TelnemexApp.loggedIn);
        started(login, MainActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Builds the target screen from the very intent that started it, so its extras reach it as
        // they would on a device.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    private static Intent started(Activity from, Class<?> screen) {
        // Consumes the intent, so a second call sees the next one or null; a null here fails with
        // a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, such as a snackbar or a request
        // result, before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A snackbar or any other text on the screen. */
    private static boolean shows(Activity a, String text) {
        // Searching from the decor view covers the content and anything added to the window, such
        // as a snackbar.
        return shows(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search: any TextView, EditText and Button included, matches on its exact text.
     * The loop's condition doubles as the ViewGroup test, so on a leaf view the loop never runs.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
