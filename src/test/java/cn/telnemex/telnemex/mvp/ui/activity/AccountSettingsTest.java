package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import java.lang.reflect.Field;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Jobs 71, 73-78, 80, 105: password, phone, email, protection, third-party bindings, server switch, debug screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends SettingsFixture {

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() throws Exception {
        signIn();
        ModifyPwdActivity screen = open(ModifyPwdActivity.class);
        // A confirmation that differs from the new password is rejected on the device, so the
        // toast is there at once, with no request sent.
        fill(screen, "wrong123", "abc1234", "abc1235");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        fill(screen, "wrong123", "abc1234", "abc1234");
        // With a wrong old password the request goes out and the screen still finishes, showing
        // the server's error; that is why it is opened again below.
        waitFor(screen::isFinishing);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        screen = open(ModifyPwdActivity.class);
        fill(screen, "user123", "abc1234", "abc1234");
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server now refuses the old password and accepts the new one for the same customer.
        assertEquals("密码错误", loginReply("13800000001", "user123").message);
        assertEquals("10001", loginReply("13800000001", "abc1234").data.customerId);
    }

    @Test
    public void changeThePhoneNumberInThreeSteps() throws Exception {
        signIn();
        ChangePhoneActivity verify = open(ChangePhoneActivity.class);
        // Opening the screen sends a code to the current number; its toast shows the send
        // completed, so the code can be read.
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(verify, R.id.et_verify_code, ApiServer.code("13800000001"));
        click(verify, R.id.btn_next);
        waitFor(verify::isFinishing);
        NewPhoneActivity phone = next(verify, NewPhoneActivity.class);
        type(phone, R.id.et_verify_code, "13900000009");
        click(phone, R.id.btn_next);
        // Submitting the new number asks for confirmation before the code is sent.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        WriteCodeActivity code = next(phone, WriteCodeActivity.class);
        waitFor(() -> ApiServer.code("13900000009") != null);
        // A wrong code first must be refused without finishing the screen; the right code then
        // completes the change.
        type(code, R.id.et_verify_code, "000000");
        click(code, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(code, R.id.et_verify_code, ApiServer.code("13900000009"));
        click(code, R.id.btn_next);
        waitFor(code::isFinishing);
        assertEquals("13900000009", TelnemexApp.userBean.mobile);
        // The server now signs in the new number as the same customer with the old password.
        assertEquals("10001", loginReply("13900000009", "user123").data.customerId);
    }

    @Test
    public void bindAPhoneNumberWithItsCode() throws Exception {
        signIn();
        BindTelVerActivity screen = open(BindTelVerActivity.class);
        type(screen, R.id.edit_mobile, "13900000008");
        click(screen, R.id.txt_get_code);
        // The code exists only after the send request reaches the server, so the test waits for it
        // before typing it.
        waitFor(() -> ApiServer.code("13900000008") != null);
        type(screen, R.id.edit_code, ApiServer.code("13900000008"));
        click(screen, R.id.btn_next);
        waitFor(screen::isFinishing);
        assertEquals("13900000008", TelnemexApp.userBean.mobile);
        assertEquals("10001", loginReply("13900000008", "user123").data.customerId);
    }

    @Test
    public void setASafetyEmailWithItsCode() throws Exception {
        signIn();
        SetSafeEmailActivity email = open(SetSafeEmailActivity.class);
        // An address without "@" is refused on the device before any code is requested.
        type(email, R.id.edit_safe_email, "ming.example.com");
        click(email, R.id.btn_next);
        assertEquals("你输入的邮箱格式有误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(email, R.id.edit_safe_email, "ming@example.com");
        click(email, R.id.btn_next);
        WriteEmailCodeActivity code = next(email, WriteEmailCodeActivity.class);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code screen reuses the edit_safe_email id for its code field.
        type(code, R.id.edit_safe_email, ApiServer.code("ming@example.com"));
        click(code, R.id.btn_next);
        waitFor(code::isFinishing);
        assertEquals("ming@example.com", TelnemexApp.userBean.email);
        assertEquals("ming@example.com", loginReply("13800000001", "user123").data.email);
    }

    @Test
    public void accountProtectionListsTheDevicesAndKeepsTheSwitch() throws Exception {
        signIn();
        AccountProActivity screen = open(AccountProActivity.class);
        RecyclerView list = screen.findViewById(R.id.rcv_account_pro);
        // The device list loads asynchronously; one row is expected from the server's data.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Pixel 7", ((TextView) list.getChildAt(0).findViewById(R.id.item_account_pro_phoneModel)).getText().toString());
        ((CompoundButton) screen.findViewById(R.id.switch_account_pro)).setChecked(true);
        waitFor(() -> TelnemexApp.userBean.acctProtectFlag == 1);
        assertEquals(1, loginReply("13800000001", "user123").data.acctProtectFlag);
    }

    @Test
    public void unbindAThirdPartyAccount() throws Exception {
        // Binds third-party type 2 for customer 10001 on the server before sign-in, so the login
        // reply, and with it the screen, already shows that binding.
        api(AccountApi.class).bindThirdParty("10001", 2, "qq-open-1", "1").blockingFirst();
        signIn();
        BindThirdPartyActivity screen = open(BindThirdPartyActivity.class);
        assertEquals("绑定", text(screen, R.id.act_bind_third_weixin_btn));
        // With the weixin app absent from the test device, its bind button only toasts.
        click(screen, R.id.act_bind_third_weixin_btn);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", text(screen, R.id.act_bind_third_qq_btn));
        click(screen, R.id.act_bind_third_qq_btn);
        // Unbinding asks for confirmation; the positive button sends the request.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(screen::isFinishing);
        // An unbound field reads as an empty string, not null, in both the session and the server
        // reply.
        assertEquals("", TelnemexApp.userBean.qq);
        assertEquals("", loginReply("13800000001", "user123").data.qq);
    }

    @Test
    public void switchingTheServerWritesTheSettingTheNextRequestUses() throws Exception {
        SwitchOnLineActivity screen = open(SwitchOnLineActivity.class);
        RadioGroup choices = screen.findViewById(R.id.rgop_ub_choose);
        // No choice is preselected when the screen opens.
        assertEquals(-1, choices.getCheckedRadioButtonId());
        choices.check(R.id.rbtn_choose_jinzhong);
        click(screen.findViewById(R.id.act_switch_title).findViewById(R.id.view_title_right_rl));
        try {
            assertTrue(screen.isFinishing());
            // The chosen server's base URL is committed under ChatPrefs.baseUrl before the screen
            // finishes.
            assertEquals("http://192.168.1.50:9090", ChatPrefs.getStringOrNull(app, ChatPrefs.baseUrl));
            // The request is answered before it leaves: nothing is sent to that address.
            HttpUrl[] sent = new HttpUrl[1];
            // with() installs the URL manager's interceptor first, so the one added after it sees
            // the already rewritten URL; it answers with an empty 200 so nothing goes out.
            RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).addInterceptor(chain -> {
                sent[0] = chain.request().url();
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                        .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
            }).build().newCall(new Request.Builder().url(server.url() + "api/share/getQq").build()).execute();
            // Only scheme, host and port are replaced; the path is kept.
            assertEquals("http://192.168.1.50:9090/api/share/getQq", sent[0].toString());
        } finally {
            Field domain = RetrofitUrlManager.class.getDeclaredField("mGlobalDomain");
            domain.setAccessible(true);
            // The manager is a process-wide singleton, so its global domain is cleared by
            // reflection, or every later test's requests would go to the switched address.
            domain.set(RetrofitUrlManager.getInstance(), null);
        }
    }

    @Test
    public void confirmingWithNoServerChosenJustClosesTheScreen() {
        // Clears any stored choice so the null check below tests this run alone.
        ChatPrefs.putStringCommit(app, ChatPrefs.baseUrl, null);
        SwitchOnLineActivity screen = open(SwitchOnLineActivity.class);
        assertEquals(-1, ((RadioGroup) screen.findViewById(R.id.rgop_ub_choose)).getCheckedRadioButtonId());
        click(screen.findViewById(R.id.act_switch_title).findViewById(R.id.view_title_right_rl));
        assertTrue(screen.isFinishing());
        // Confirming with nothing chosen writes nothing.
        assertNull(ChatPrefs.getStringOrNull(app, ChatPrefs.baseUrl));
    }

    @Test
    public void theDebugScreenShowsItsTabs() {
        assertTrue(open(DebugActivity.class).findViewById(R.id.actitity_debug_tablayout1).isShown());
    }

    /**
     * Fills old, new and repeated password, then confirms; any result comes from the screen's own
     * checks or the server.
     */
    private static void fill(ModifyPwdActivity screen, String old, String pwd, String again) {
        type(screen, R.id.act_modify_pwd_oldpwd, old);
        type(screen, R.id.act_modify_pwd_newpwd, pwd);
        type(screen, R.id.act_modify_pwd_newpwd_again, again);
        click(screen, R.id.btn_confirm);
    }
}
