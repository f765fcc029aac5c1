/*
 * Links or unlinks WeChat, QQ and Sina Weibo accounts for TelnemexApp.customerId. On start, each
 * button whose account id is stored in the cached user is relabelled and selected. A click either
 * starts authorization, when the label is still the bind text, or asks whether to unbind.
 * Authorization runs through UMShareAPI: on success, authListener requests the platform profile
 * through infoListener, which parses the id and calls submitThirdPartyBind with flag "1", while
 * the unbind dialog calls it with an empty id and flag "2". Three flags allow only one
 * authorization at a time, and onActivityResult passes results back to the SDK.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.QqLoginBean;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.model.bean.WebLoginBean;
import cn.telnemex.telnemex.mvp.model.bean.WxLoginBean;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;

import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

public class BindThirdPartyActivity extends BaseActivity {

    /**
     * Kept from setupActivityComponent so that submitThirdPartyBind can get its Retrofit service
     * and the shared error handler.
     */
    private AppComponent appComponent;

    @BindView(R.id.act_bind_third_weixin_btn)
    TextView mActBindThirdWeixinBtn;
    @BindView(R.id.act_bind_third_qq_btn)
    TextView mActBindThirdQqBtn;
    @BindView(R.id.act_bind_third_weibo_btn)
    TextView mActBindThirdWeiboBtn;

    //微信、qq或微博是否在授权中
    private boolean weixinAuthing;
    private boolean qqAuthing;
    private boolean weiboAuthing;
    private SHARE_MEDIA currentMedia;

    /**
     * Set in initData and used for the install checks, the authorization calls and the profile
     * requests.
     */
    private UMShareAPI shareApi;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent=appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_third_party;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onSubmitStart();
        initShareApi();
    }

    private void onSubmitStart(){
        UserBean userBean=TelnemexApp.userBean;
        if(userBean!=null){
            // A non-blank stored id marks the account as bound; the changed label is also what
            // onViewClicked later reads to choose unbind over bind.
            if(!DateTextUtils.isBlank(userBean.weixin)){
                mActBindThirdWeixinBtn.setText("已绑定");
                mActBindThirdWeixinBtn.setSelected(true);
            }
            if(!DateTextUtils.isBlank(userBean.qq)){
                mActBindThirdQqBtn.setText("已绑定");
                mActBindThirdQqBtn.setSelected(true);
            }

            if(!DateTextUtils.isBlank(userBean.weibo)){
                mActBindThirdWeiboBtn.setText("已绑定");
                mActBindThirdWeiboBtn.setSelected(true);
            }
        }
    }

    private void initShareApi(){
        shareApi = UMShareAPI.get(this);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,BindThirdPartyActivity.class));
    }

    @OnClick({R.id.act_bind_third_weixin_btn, R.id.act_bind_third_qq_btn, R.id.act_bind_third_weibo_btn})
    public void onViewClicked(View view) {
        // The button label holds the bind state: only the exact bind text starts authorization.
        // Any other label, including the bound text set in onSubmitStart, opens the unbind dialog.
        switch (view.getId()) {
            case R.id.act_bind_third_weixin_btn:
                String wechatBtnText= mActBindThirdWeixinBtn.getText().toString().trim();
                if("绑定".equals(wechatBtnText)){
                    startWeixinAuth();
                }else{
                    showUnbindDialog(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.act_bind_third_qq_btn:
                String qqBtnText= mActBindThirdQqBtn.getText().toString().trim();
                if("绑定".equals(qqBtnText)){
                    startQqAuth();
                }else{
                    showUnbindDialog(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.act_bind_third_weibo_btn:
                String weiboBtnText= mActBindThirdWeiboBtn.getText().toString().trim();
                if("绑定".equals(weiboBtnText)){
                    startWeiboAuth();
                }else{
                    showUnbindDialog(SHARE_MEDIA.SINA);
                }
                break;
        }
    }

    /**
     * Maps the platform to the name used in the message and to the server code (1 WeChat, 2 QQ, 3
     * Sina), matching the codes submitThirdPartyBind uses.
     */
    private void showUnbindDialog(SHARE_MEDIA media){
        String type="";
        String code="";
        int i=0;
        if(media.equals(SHARE_MEDIA.WEIXIN)){
            type="微信";i=1;
            code=TelnemexApp.userBean.weixin;
        }else if(media.equals(SHARE_MEDIA.QQ)){
            type="QQ";i=2;
            code=TelnemexApp.userBean.qq;
        }else if(media.equals(SHARE_MEDIA.SINA)){
            type="新浪微博";i=3;
            code=TelnemexApp.userBean.weibo;
        }
        // Copied into a final local because the anonymous dialog listener can only capture
        // effectively final variables, and i is reassigned above.
        final int finalI =i;
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否要解除"+ type +"账号的绑定吗？解除后，你将不能通过该" + type + "账号进行第三方登录。")
                .setPositiveButton("解除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unbinding sends an empty id with flag "2"; on success that empty string
                        // replaces the stored id for this platform.
                        submitThirdPartyBind(finalI,"","2");
                    }
                }).setNegativeButton("取消",null).create().show();
    }

    /**
     * 开始微博认证
     */
    private void startWeiboAuth(){
        // Unlike QQ and WeChat, no install check is made here, and the toast is shown even when
        // another authorization blocks the request.
        showToast(AppUtils.getString(R.string.third_party_startup_weibo));
        if(!weixinAuthing && !qqAuthing && !weiboAuthing){
            weiboAuthing=true;
            currentMedia = SHARE_MEDIA.SINA;
            shareApi.doOauthVerify(this, currentMedia, authListener);
        }
    }

    /**
     * 开始qq认证
     */
    private void startQqAuth(){
        // Returns before the flags are touched when QQ is not installed, so no authorization
        // starts.
        boolean isInstall = shareApi.isInstall(this, SHARE_MEDIA.QQ);
        if(!isInstall){
            showToast(AppUtils.getString(R.string.text_not_install_qq));
            return;
        }
        showToast(AppUtils.getString(R.string.third_party_startup_qq));
        // While an authorization is in progress on any platform, this click only shows the toast.
        if(!weixinAuthing && !qqAuthing && !weiboAuthing){
            qqAuthing=true;
            currentMedia = SHARE_MEDIA.QQ;
            shareApi.doOauthVerify(this, currentMedia, authListener);
        }

    }

    /**
     * 开始微信认证
     */
    private void startWeixinAuth(){
        boolean isInstall = shareApi.isInstall(this, SHARE_MEDIA.WEIXIN);
        if(!isInstall){
            showToast(AppUtils.getString(R.string.text_not_install_wechat));
        }else{
            showToast(AppUtils.getString(R.string.third_party_startup_wechat));
            if(!weixinAuthing && !qqAuthing && !weiboAuthing){
                weixinAuthing=true;
                currentMedia = SHARE_MEDIA.WEIXIN;
                shareApi.doOauthVerify(this, currentMedia, authListener);
            }
        }
    }

    /**
     * Handles the authorization step for all three platforms. Every outcome clears the flags, and
     * only success goes on to fetch the profile for the same platform.
     */
    private UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            resetAuthFlags();
            shareApi.getPlatformInfo(BindThirdPartyActivity.this,platform,infoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showToast(AppUtils.getString(R.string.toast_sq_fail) + action +t.toString());
            resetAuthFlags();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast(AppUtils.getString(R.string.toast_sq_cancel));
            resetAuthFlags();
        }
    };

    /**
     * 获取授权信息
     */
    private UMAuthListener infoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The flags are cleared again here, so the flags are false after any outcome of the
            // profile step.
            resetAuthFlags();
            if (data != null) {
                try {
                    // The SDK map is turned into a JSON string and parsed per platform with Gson.
                    // WeChat and QQ supply openid and Sina supplies uid, and each is sent as the
                    // unionId with flag "1".
                    String loginData = ClickUtils.mapToJson(data);
                    AvLog.log("loginData received");
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    JSONObject jsonObject = new JSONObject(loginData);
                    if(platform == SHARE_MEDIA.WEIXIN) {
                        WxLoginBean loginBean =gson.fromJson(jsonObject.toString(),WxLoginBean.class);
                        submitThirdPartyBind(1,loginBean.openid,"1");
                    } else if(platform == SHARE_MEDIA.QQ) {
                        QqLoginBean loginBeanQq =gson.fromJson(jsonObject.toString(),QqLoginBean.class);
                        submitThirdPartyBind(2,loginBeanQq.openid,"1");
                    }else if(platform == SHARE_MEDIA.SINA) {
                        WebLoginBean loginBeanWeb =gson.fromJson(jsonObject.toString(),WebLoginBean.class);
                        submitThirdPartyBind(3,loginBeanWeb.uid,"1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            weixinAuthing=false;weiboAuthing=false;qqAuthing=false;
            showToast(AppUtils.getString(R.string.toast_login_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            weixinAuthing=false;weiboAuthing=false;qqAuthing=false;
            showToast(AppUtils.getString(R.string.toast_cancel_login));
        }
    };

    /**
     *
     * @param platformCode  1:微信, 2:QQ， 3:新浪微博
     * @param unionId open_id
     * @param flag  1:绑定, 2,解绑
     */
    private void submitThirdPartyBind(int platformCode, String unionId, String flag){
        // The request carries customerId, the platform code 1, 2 or 3, the account id and the
        // flag; the flag tells the server whether to bind or unbind.
        appComponent.repositoryManager().obtainRetrofitService(AccountApi.class)
                .bindThirdParty(TelnemexApp.customerId,platformCode,unionId,flag)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseJson o) {
                        onResponse(o);
                    }

                    public void onResponse(@NonNull BaseJson<Object> baseJson) {
                        // On success, the cached user's field for this platform takes unionId, the
                        // new id when binding or "" when unbinding, and the user is saved; a code
                        // outside 1 to 3 changes no field but is still saved. The toast and finish
                        // run for every response.
                        if( baseJson.isSuccess() ){
                            switch (platformCode){
                                case 1:
                                    TelnemexApp.userBean.weixin = unionId;break;
                                case 2:
                                    TelnemexApp.userBean.qq = unionId;break;
                                case 3:
                                    TelnemexApp.userBean.weibo = unionId;break;
                            }
                            TelnemexApp.saveUser();
                        }
                        showToast(baseJson.message);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI, which completes the authorizations started with
        // doOauthVerify through this hand-off.
        UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
    }

    private void resetAuthFlags(){
        // Called from each authListener outcome and after a successful profile fetch, so that a
        // new authorization can start afterwards.
        weixinAuthing=false;weiboAuthing=false;qqAuthing=false;
    }
}
