/*
 * Logs the current customer into the NetEase IM SDK and, once login succeeds, sets up status-bar
 * notifications and their text. login2 returns early in four cases: the user is already logged in,
 * no account is set, too many attempts have been made, or no password is stored. Otherwise it
 * starts an asynchronous login. Its callback either resets the attempt counter and applies
 * notification settings, or reports failure to the caller's LoginCallback. The held Context
 * supplies the package name and string resources for that setup, and logout2 signs out and clears
 * the UI kit's data cache.
 */
package cn.telnemex.telnemex.common.utils.im;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.mvp.ui.activity.MainActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.config.NotificationSettings;

import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.rablive.jwrablive.util.RabUtils;

public class IMUtils {

    /**
     * Read after login for the package name in the sound URI and for the notification strings.
     */
    private final Context context;
    /**
     * Counts login attempts started since the last success; it rises before the password check, so
     * a call that finds no password still uses one up.
     */
    private int loginAttempts = 0;
    private AbortableFuture<LoginInfo> loginFuture;

    public IMUtils(Context context) {
        this.context = context;
    }


    /**
     * Told about failed or exceptional logins; success is not reported through it.
     */
    public interface LoginCallback{
        void onFailure();
    }

    public void login2(final LoginCallback callback) {
        // Returns at once when the SDK already reports a logged-in session, so repeated calls do
        // not start a second login.
        if (NIMClient.getStatus() == StatusCode.LOGINED){
            return;
        }

        String account = TelnemexApp.customerId ;


        // The cap is checked before incrementing: counts 0 through 30 pass, giving 31 tries, and
        // the 32nd call returns until a success resets the counter. An empty account returns
        // without counting.
        if (loginAttempts > 30 || TextUtils.isEmpty(account)){
            return;
        }
        loginAttempts++;

        String pwd = RabUtils.getNimPwd();
        if (TextUtils.isEmpty(pwd)){
            return;
        }

        AvLog.log("==========" + account);
        LoginInfo loginInfo = new LoginInfo(account, pwd);
        // The callback below runs when the SDK finishes this request, not during login2.
        loginFuture = NIMClient.getService(AuthService.class).login(loginInfo);
        loginFuture.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                handleLoginSuccess(param);
            }

            public void handleLoginSuccess(LoginInfo param) {
                // Reset so later calls get the full 31 tries again.
                loginAttempts = 0;
                AvLog.log("网易IM网易IM"+ " \"login success\"");
                DataCacheManager.buildDataCacheAsync();

                // Starts from saved settings when present, otherwise from a fresh config; the
                // lines below overwrite the entry activity, icon, sound, content hiding and LED,
                // and the toggles come from NotificationSettings.
                StatusBarNotificationConfig config = NotificationSettings.getStatusConfig();
                if (config == null) {
                    config = new StatusBarNotificationConfig();
                }

                config.notificationEntrance = MainActivity.class;
                config.notificationSmallIconId = R.mipmap.app_logo;

                config.notificationSound = "android.resource://" + context.getPackageName() + "/2131230730";
                config.hideContent = true;

                config.ledARGB = Color.GREEN;
                config.ledOnMs = 1000;
                config.ledOffMs = 1500;

                config.ring = NotificationSettings.isRingEnabled();
                config.vibrate = NotificationSettings.isVibrateEnabled();
                config.downTimeToggle = NotificationSettings.isUndisturbEnabled();
                // The config is applied to the SDK before the global notification switch is set
                // and before it is saved, so the stored copy matches what the SDK uses.
                NIMClient.updateStatusBarNotificationConfig(config);
                // 初始化通知栏开关
                NIMClient.toggleNotification(NotificationSettings.isNotificationEnabled());
                NotificationSettings.saveStatusConfig(config);
                // 更新通知展示
                updateNotificationStrings();
            }

            @Override
            public void onFailed(int code) {
                // The caller hears of the failure before anything is logged; both branches below
                // only log, with different text for the two listed codes.
                if (callback != null){
                    callback.onFailure();
                }
                if (code == 302 || code == 404) {
                    AvLog.log(" Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();" + code);
                } else {
                    AvLog.log( "  Toast.makeText(LoginActivity.this, \"登录失败: \" + code, Toast.LENGTH_SHORT).show();" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // Same order as onFailed: the caller is told first, then the exception is logged.
                if (callback != null){
                    callback.onFailure();
                }
                AvLog.log(AppUtils.getString(R.string.login_exception) + exception.toString());
            }
        });
    }

    private void updateNotificationStrings() {

        // Skipped when no Context is held; otherwise every status-bar string is replaced from
        // resources in a single updateStrings call.
        if (context != null){
            NimStrings strings = new NimStrings();
            strings.status_bar_multi_messages_incoming = context.getString(R.string.nim_status_bar_multi_messages_incoming);
            strings.status_bar_image_message = context.getString(R.string.nim_status_bar_image_message);
            strings.status_bar_audio_message = context.getString(R.string.nim_status_bar_audio_message);
            strings.status_bar_custom_message = context.getString(R.string.nim_status_bar_custom_message);
            strings.status_bar_file_message = context.getString(R.string.nim_status_bar_file_message);
            strings.status_bar_location_message = context.getString(R.string.nim_status_bar_location_message);
            strings.status_bar_notification_message = context.getString(R.string.nim_status_bar_notification_message);
            strings.status_bar_ticker_text = context.getString(R.string.nim_status_bar_ticker_text);
            strings.status_bar_unsupported_message = context.getString(R.string.nim_status_bar_unsupported_message);
            strings.status_bar_video_message = context.getString(R.string.nim_status_bar_video_message);
            strings.status_bar_hidden_message_content = context.getString(R.string.nim_status_bar_hidden_msg_content);
            NIMClient.updateStrings(strings);
        }
    }


    /**
     * Static, so no instance is needed; it logs out of the SDK, then clears the cached data, and
     * leaves any instance's loginAttempts unchanged.
     */
    public static void logout2() {
        NIMClient.getService(AuthService.class).logout();
        DataCacheManager.clearDataCache();
    }
}
