/*
 * Drives the login screen. Account and password login goes through the model's loginWithCode call.
 * Third-party login runs a two-step social SDK flow, first authorizing and then fetching the
 * platform profile, and sends that profile to the model's registerAccount. initShareApi must be
 * called before loginWeixin or loginQq, because both use shareApi; it also starts the install-data
 * fetch whose channel and code are sent with every third-party login. Three flags shared with the
 * listeners block a second authorization while one is running, and both login paths end in
 * onLoginSuccess.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.util.Log;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.LoginContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.QqLoginBean;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.model.bean.WebLoginBean;
import cn.telnemex.telnemex.mvp.model.bean.WxLoginBean;
import cn.telnemex.telnemex.mvp.ui.activity.MainActivity;
import cn.telnemex.telnemex.mvp.ui.activity.login.GetVerifyCodeActivity;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.LoginModel2, LoginContract.LoginView> {
    /**
     * These four references are set by the constructor, and onDestroy sets errorHandler,
     * appManager, imageLoader and application back to null.
     */
    private AppManager appManager;
    private RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private Application application;
    /**
     * Created lazily by initShareApi; loginWeixin, loginQq and both listeners dereference it, so
     * it must be set before any of them runs.
     */
    private UMShareAPI shareApi;
    private SHARE_MEDIA shareMedia;
    /**
     * Holds the "code" value from the install data. It stays null until the OpenInstall callback
     * has run, and it is passed to every loginThirdParty call.
     */
    private String installCode;
    /**
     * Holds the channel from the install data and is sent as the id argument of loginThirdParty.
     */
    private String installId;
    /**
     * At most one third-party authorization may be started: loginWeixin and loginQq return early
     * if any of these flags is set, and each listener outcome except onStart clears all three.
     */
    private boolean isWeixinLogging, isQqLogging, isWeiboLogging;
    private String password;
    /**
     * Receives the doOauthVerify result for both WeChat and QQ. On success it chains to
     * getPlatformInfo, so infoAuthListener receives the profile map for whichever platform is
     * reported.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * authorize->getPlatformInfo->onComplete
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The busy flags are cleared as soon as authorization succeeds, and the profile
            // request that follows runs without them.
            resetLoginFlags();
            shareApi.getPlatformInfo(mRootView.getActivity(), platform, infoAuthListener);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            // The failure text appends the SDK's action code and the throwable's string to the
            // localized prefix.
            mRootView.showMessage(AppUtils.getString(R.string.toast_sq_fail) + i + throwable.toString());
            resetLoginFlags();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            mRootView.showMessage(AppUtils.getString(R.string.toast_sq_cancel));
            resetLoginFlags();
        }
    };

    /**
     * Clears all three flags together, so the next loginWeixin or loginQq call is allowed
     * whichever platform was running.
     */
    private void resetLoginFlags() {
        isWeixinLogging = false;
        isWeiboLogging = false;
        isQqLogging = false;
    }

    /**
     * Turns the platform profile map from getPlatformInfo into a loginThirdParty call through a
     * bean specific to each platform.
     */
    private UMAuthListener infoAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            resetLoginFlags();
            if (map != null) {
                try {
                    // The map is serialized to JSON text and parsed by org.json, then turned back
                    // into a string for Gson to bind to the bean fields. For example, a WeChat map
                    // with access_token, unionid, name, openid and profile_image_url fills
                    // WxLoginBean.
                    String jsonStr = ClickUtils.mapToJson(map);
                    AvLog.log("loginData :" + jsonStr);
                    Gson gson = new Gson();
                    org.json.JSONObject jsonObject = new org.json.JSONObject(jsonStr);
                    // Loading is shown here, before the platform branch and before the server
                    // request.
                    mRootView.showLoading();
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        // Revokes the WeChat authorization held by the SDK and passes this same
                        // listener to receive the result.
                        shareApi.deleteOauth(mRootView.getActivity(), SHARE_MEDIA.WEIXIN, infoAuthListener);
                        WxLoginBean wxLoginBean = gson.fromJson(jsonObject.toString(), WxLoginBean.class);
                        // WeChat is the only branch that sends a unionid as weiXinKey; QQ and
                        // Weibo send an empty string. The trailing type, 1 here and 2 or 3 below,
                        // selects the analytics label and the user field in loginThirdParty.
                        loginThirdParty(wxLoginBean.access_token, installCode, wxLoginBean.unionid,
                                installId, wxLoginBean.name, wxLoginBean.openid, wxLoginBean.profile_image_url, 1);
                    } else if (platform == SHARE_MEDIA.QQ) {
                        QqLoginBean qqLoginBean = gson.fromJson(jsonObject.toString(), QqLoginBean.class);
                        loginThirdParty(qqLoginBean.access_token, installCode, "", installId,
                                qqLoginBean.screen_name, qqLoginBean.openid, qqLoginBean.profile_image_url, 2);

                    } else if (platform == SHARE_MEDIA.SINA) {
                        // For Weibo, the bean's uid is passed in the position where the other
                        // branches pass openid.
                        WebLoginBean webLoginBean = gson.fromJson(jsonObject.toString(), WebLoginBean.class);
                        loginThirdParty(webLoginBean.access_token, installCode, "", installId,
                                webLoginBean.name, webLoginBean.uid, webLoginBean.profile_image_url, 3);

                    }
                } catch (Exception e) {
                    // Any parsing failure is only printed, and no message is shown to the user.
                    e.printStackTrace();
                }
            }
        }

        // Clears the flags in the same way as resetLoginFlags, and reports a login failure rather
        // than an authorization failure.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            isWeixinLogging = false;
            isWeiboLogging = false;
            isQqLogging = false;
            mRootView.showMessage(AppUtils.getString(R.string.toast_login_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            isWeixinLogging = false;
            isWeiboLogging = false;
            isQqLogging = false;
            mRootView.showMessage(AppUtils.getString(R.string.toast_cancel_login));

        }
    };

    /**
     * The constructor leaves shareApi unset, so initShareApi must run before any third-party
     * login.
     */
    @Inject
    public LoginPresenter(LoginContract.LoginModel2 model, LoginContract.LoginView rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 在框架中 {@link BasePresenter#onDestroy()} 方法会被调用,所以不必手动调用
     */
    @Override
    public void onDestroy() {
        // Drops the injected references after the base class cleanup has run.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    public void initShareApi() {
        // An existing instance is reused, so a repeated call only fetches the install data again.
        if (shareApi == null)
            shareApi = UMShareAPI.get(mRootView.getActivity());
        fetchInstallData();
    }

    private void fetchInstallData() {
        // The callback fills installId and installCode asynchronously. A third-party login that
        // completes before it sends them as null.
        com.fm.openinstall.OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
            @Override
            public void onInstall(com.fm.openinstall.model.AppData appData) {
                installId = appData.getChannel();
                String data = appData.getData();
                org.json.JSONObject jsonObject = null;
                try {
                    jsonObject = new org.json.JSONObject(data);
                    // If the key is missing, optString gives a default instead of throwing. If the
                    // data is not valid JSON, installCode keeps its previous value.
                    installCode = jsonObject.optString("code");
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
            }
        });
    }

    /**
     * Saves the account and clears the stored password first. It then stops with a prompt if
     * either field is empty; otherwise it sends the account, password and code to the model.
     */
    public void login(String account, String password, String code) {
        //缓存账号
        // The password is not kept on the device; one that an older version kept is cleared.
        PreferenceUtils.putString("account", account);
        PreferenceUtils.putString("password", "");
        this.password = password;

        // The && stops at the first failed check, so an empty account shows only the account
        // prompt even when the password is empty too.
        if (checkAccount(account) && checkPassword(password)) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
            mModel.loginWithCode(account, password, code)
                    .compose(RxTransformers.applyLoading(mRootView))
                    .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(@NonNull Object bean) {
                            handleResponse((BaseJson<UserBean>) bean);
                        }

                        public void handleResponse(@NonNull BaseJson<UserBean> baseJson) {
                            // There are three outcomes: success logs the user in, code -6 opens
                            // the verify-code screen for this account, and any other code shows
                            // the server message.
                            if (baseJson.isSuccess()) {
                                // The customerId is stored globally and sent to analytics before
                                // onLoginSuccess records the full user.
                                TelnemexApp.customerId = baseJson.data.customerId;
                                MobclickAgent.onProfileSignIn(baseJson.data.customerId);
                                onLoginSuccess(baseJson);
                            } else if (baseJson.code == -6) {
                                goVerifyCode(account);
                            } else {
                                mRootView.showMessage(baseJson.message);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            // Shows the raw error text and hides loading, then lets the base
                            // subscriber pass the error to the shared error handler.
                            mRootView.showMessage(t.toString());
                            mRootView.hideLoading();
                            super.onError(t);
                        }
                    });
        }
    }

    /**
     * 登陆成功
     *
     * @param baseJson userBean
     */
    private void onLoginSuccess(@NonNull BaseJson<UserBean> baseJson) {
        TelnemexApp.login(baseJson.data);
        // Subscribers tagged "login" receive true. The loggedIn flag is set after the event, and
        // the main screen opens on tab index 3 before this screen closes itself.
        EventBus.getDefault().post(true, "login");
        TelnemexApp.loggedIn = true;
        MainActivity.startWithTab(mRootView.getActivity(), 3);
        mRootView.killMyself();
    }

    private void goVerifyCode(String account) {
        // Passes the account, a login-verification title and the number 3 to start4.
        GetVerifyCodeActivity.start4(mRootView.getActivity(), account, AppUtils.getString(R.string.title_verify_login), 3);
    }

    /**
     * Returns false and shows a prompt when the password is null or empty, as StringUtil.isEmpty
     * judges it.
     */
    private boolean checkPassword(String password) {
        boolean flag = true;
        if (StringUtil.isEmpty(password)) {
            flag = false;
            mRootView.showMessage("请输入密码");
        }
        return flag;
    }

    /**
     * Applies the same empty check to the account, with an account prompt.
     */
    private boolean checkAccount(String account) {
        boolean flag = true;
        if (StringUtil.isEmpty(account)) {
            flag = false;
            mRootView.showMessage("请输入账号");
        }
        return flag;
    }

    private void loginThirdParty(String code, String installCode, String weiXinKey, String id, String nickName,
                                 String openId, String localImg, int loginType) {
        mModel.registerAccount(code, installCode, weiXinKey, id, nickName, openId, localImg, loginType)   //loginType 1 微信登录  2qq  3 微博
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object bean) {
                        handleResponse((BaseJson<UserBean>) bean);
                    }

                    public void handleResponse(@NonNull BaseJson<UserBean> baseJson) {
                        if (baseJson.isSuccess()) {
                            // loginType selects the analytics provider label and the user field
                            // that receives openId, and informFlag records the same number. For
                            // example, 1 gives weixin = openId and informFlag = 1. Any other value
                            // skips the switch but still sets informFlag.
                            switch (loginType) {
                                case 1:
                                    MobclickAgent.onProfileSignIn("WeiXin", baseJson.data.customerId);
                                    baseJson.data.weixin = openId;
                                    break;
                                case 2:
                                    MobclickAgent.onProfileSignIn("QQ", baseJson.data.customerId);
                                    baseJson.data.qq = openId;
                                    break;
                                case 3:
                                    MobclickAgent.onProfileSignIn("WeiBo", baseJson.data.customerId);
                                    baseJson.data.weibo = openId;
                                    break;
                            }
                            baseJson.data.informFlag = loginType;
                            onLoginSuccess(baseJson);
                        } else {
                            // A failed response only shows the server message; no user data is
                            // stored.
                            mRootView.showMessage(baseJson.message);
                        }
                    }

                });
    }

    public void loginWeixin() {
        // The install check and the start toast both come before the busy-flag check, so they
        // appear even while another login is running.
        if (!shareApi.isInstall(mRootView.getActivity(), SHARE_MEDIA.WEIXIN)) {
            mRootView.showMessage(AppUtils.getString(R.string.text_not_install_wechat));
            return;
        }
        mRootView.showToast(AppUtils.getString(R.string.third_party_startup_wechat));
        if (isWeixinLogging || isQqLogging || isWeiboLogging) {
            return;
        }
        // The flag is set before the SDK call so that a quick second tap returns early.
        isWeixinLogging = true;
        shareMedia = SHARE_MEDIA.WEIXIN;
        shareApi.doOauthVerify(mRootView.getActivity(), shareMedia, wxAuthListener);
    }

    public void loginQq() {
        if (!shareApi.isInstall(mRootView.getActivity(), SHARE_MEDIA.QQ)) {
            mRootView.showMessage(AppUtils.getString(R.string.text_not_install_qq));
            return;
        }
        mRootView.showToast(AppUtils.getString(R.string.third_party_startup_qq));

        if (isWeixinLogging || isQqLogging || isWeiboLogging) {
            return;
        }
        isQqLogging = true;
        shareMedia = SHARE_MEDIA.QQ;
        // QQ also uses wxAuthListener, whose success path requests the profile for the platform it
        // reports.
        shareApi.doOauthVerify(mRootView.getActivity(), shareMedia, wxAuthListener);
    }

}
