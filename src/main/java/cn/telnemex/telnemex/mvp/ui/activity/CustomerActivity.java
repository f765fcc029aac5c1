/*
 * Customer-help screen with three actions routed through onViewClicked: a common-questions web
 * page, joining a QQ group, and a live service chat. The QQ action fetches a group key from
 * CustomerApi on an IO thread. Back on the main thread, it either passes the key to the Tencent
 * SDK or shows the server's message as a toast. The chat action needs a logged-in user; it fills a
 * client-info map from TelnemexApp.userBean and opens the MQ chat screen keyed by the customer id.
 * setupActivityComponent must run before any QQ click, because that request reads the stored
 * AppComponent.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.QQBean;
import cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.tauth.Tencent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CustomerActivity extends BaseActivity {

    /**
     * Set in setupActivityComponent. onSubmitStart uses it for both the Retrofit service and the
     * error handler.
     */
    private AppComponent appComponent;
    @BindView(R.id.act_customer_lookmore)
    TextView mActCustomerLookmore;
    @BindView(R.id.act_customer_joinqq)
    TextView mActCustomerJoinqq;
    @BindView(R.id.act_customer_serve)
    RelativeLayout mActCustomerServe;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
    }



    /**
     * Entry point other screens use to open this one; it adds no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_customer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.act_customer_common_question_ll, R.id.act_customer_joinqq, R.id.act_customer_serve })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_customer_common_question_ll:
                WebActivity.launch(this,"/common_problem.html","常见问题");
                break;
            case R.id.act_customer_joinqq:
                onSubmitStart();
                break;
                case R.id.act_customer_serve:
                    // If checkLogin returns false, the click ends here. openServiceChat still
                    // repeats its own login check and falls back to LoginActivity.
                    if (!ClickUtils.checkLogin(this)) return;
                    openServiceChat();
                break;
        }
    }


    /**
     * 加群点击事件
     */
    private void onSubmitStart() {
        appComponent.repositoryManager()
                .obtainRetrofitService(CustomerApi.class)
                .getQq()
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        handleQqInfo(baseJson);
                    }

                    // data.key is read only when the response reports success. Otherwise the
                    // server's message is shown as a toast.
                    public void handleQqInfo(@NonNull BaseJson<QQBean> baseJson) {
                        if (baseJson.isSuccess()) {
                            Tencent.createInstance("YOUR_QQ_APP_ID", CustomerActivity.this).joinQQGroup(CustomerActivity.this, baseJson.data.key);
                        } else {
                            showToast(baseJson.message);
                        }
                    }
                });
    }


    /**
     * 跳转客服
     */
    private void openServiceChat() {
        if (TelnemexApp.loggedIn && TelnemexApp.userBean != null) {
            MQConfig.isShowClientAvatar = true;
            HashMap<String, String> clientInfo = new HashMap<>();
            // The display name is the nickname, or the customer id when the nickname is null or
            // empty.
            clientInfo.put("name", TextUtils.isEmpty(TelnemexApp.userBean.nickName) ? TelnemexApp.userBean.customerId : TelnemexApp.userBean.nickName);
            // Appending "" turns a null photo into the text "null" rather than putting a null
            // value in the map.
            clientInfo.put("avatar", TelnemexApp.userBean.photo + "");
            clientInfo.put("咨聊ID", TelnemexApp.customerId);
            clientInfo.put("tel", TelnemexApp.userBean.mobile);
            // A specialistFlag of "1" maps to 是; any other value, including null, maps to 否.
            clientInfo.put("专家", "1".equals(TelnemexApp.userBean.specialistFlag) ? "是" : "否");
            startActivity(new MQIntentBuilder(CustomerActivity.this).setCustomizedId(
                    TelnemexApp.customerId).setClientInfo(clientInfo)
                    .build());
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
