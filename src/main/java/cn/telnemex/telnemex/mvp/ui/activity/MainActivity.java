/*
 * Hosts the home screen: a four-page pager driven by a radio-button tab bar, plus an order-setting
 * icon and a red-dot badge. Dagger injects the presenter in setupActivityComponent; initData then
 * reads the requested tab, asks for permissions, starts notification loading, attaches listeners
 * and has the presenter set up the fragments. The presenter calls back through the HomeView
 * methods to install the pager adapter, toggle the icon and badge, and show missed-call or letter
 * dialogs. EventBus tags drive logout cleanup, tab jumps and icon refreshes. New intents can
 * re-select a tab or open a chat from a notification.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.widget.HomeViewPager;
import cn.telnemex.telnemex.common.widget.dialog.MissCallDialog;
import cn.telnemex.telnemex.common.widget.dialog.MissCallDialog2;
import cn.telnemex.telnemex.common.widget.dialog.MissLetterDialog;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.di.DaggerMainComponent;
import cn.telnemex.telnemex.di.module.MainModule;
import cn.telnemex.telnemex.mvp.adapter.pager.PlainPagerAdapter;
import cn.telnemex.telnemex.mvp.contract.HomeContract;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;
import cn.telnemex.telnemex.mvp.model.bean.MissCallBean;
import cn.telnemex.telnemex.mvp.presenter.MainPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ConversationActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements RadioGroup.OnCheckedChangeListener, HomeContract.HomeView {
    @BindView(R.id.activity_main_rg_tab)
    RadioGroup mActivityMainRgTab;
    @BindView(R.id.activity_main_viewpager)
    HomeViewPager mActivityMainViewpager;
    @BindView(R.id.main_receive_order_set)
    ImageView mOrderSet;
    @BindView(R.id.act_main_red_dot)
    RelativeLayout mActMainRedDot;

    /**
     * Pager index to show, from 0 to 3; it is kept across intents that carry no tab extra.
     */
    private int selectedTab = 0;
    /**
     * Kept so requestPermissions can reach the injected rxErrorHandler.
     */
    private AppComponent appComponent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        DaggerMainComponent.builder()
                .initialize(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Listeners are attached before presenter.setupFragments, so the tab listener is already
        // in place whenever a tab is checked after that.
        readSelectedTab();
        requestPermissions();
        loadNotifyData();
        initListeners();
        presenter.setupFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards the case where the presenter has not been injected.
        if (presenter != null) {
            presenter.initImUtils();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showTab(PlainPagerAdapter adapter) {
        mActivityMainViewpager.setAdapter(adapter);
        // A limit of 3 keeps all four pages alive (the current page plus three neighbours), so
        // switching tabs does not recreate fragments.
        mActivityMainViewpager.setOffscreenPageLimit(3);
        selectTab();
    }

    /**
     * Checks the radio button for selectedTab; checking it fires onCheckedChanged, which moves the
     * pager. Values outside 0 to 3 check nothing.
     */
    private void selectTab() {
        switch (selectedTab) {
            case 0:
                mActivityMainRgTab.check(R.id.activity_main_rb_home);
                break;
            case 1:
                mActivityMainRgTab.check(R.id.activity_main_rb_dynamic);
                break;
            case 2:
                // Opening straight on the message tab (index 2) also starts the presenter's IM
                // setup first.
                presenter.initImUtils();
                mActivityMainRgTab.check(R.id.activity_main_rb_message);
                break;
            case 3:
                mActivityMainRgTab.check(R.id.activity_main_rb_me);
                break;
        }
    }

    @Override
    public FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 未接来电提醒
     *
     * @param missCallBeans
     */
    @Override
    public void showMissCalls(List<MissCallBean> missCallBeans) {
        if (missCallBeans == null || missCallBeans.size() == 0) {
            return;
        }
        if (missCallBeans.get(0).overtimeNum >= 2) {
            final MissCallDialog2 missCallDialog = new MissCallDialog2(this, 40);
            missCallDialog.setOnRechargeClickListener(new SimpleDialogCallbacks.OnRechargeClickListener() {
                @Override
                public void onRechargeClick() {
                    missCallDialog.dismiss();
                }
            });
            missCallDialog.show();
        }
        // With a single entry, no list dialog is shown.
        if (missCallBeans.size() > 1) {
            if (missCallBeans.size() >= 5) {
                missCallBeans = missCallBeans.subList(0, 5);
            }
            missCallBeans.remove(0);
            new MissCallDialog(this)
                    .setMissCalls(missCallBeans)
                    .show();
        }
    }

    /**
     * 消息提醒
     *
     * @param letterBeans
     */
    @Override
    public void showLetters(List<LetterBean> letterBeans) {
        new MissLetterDialog(this)
                .setLetters(letterBeans)
                .show();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        readSelectedTab();
        if (mActivityMainViewpager != null && mActivityMainViewpager.getAdapter() != null) {
            selectTab();
        }
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> notifyMessages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // An empty or missing notification list returns early, skipping loadNotifyData and
            // super.onNewIntent.
            if (notifyMessages == null || notifyMessages.size() < 1) {
                return;
            }
            IMMessage createMsg = notifyMessages.get(0);
            switch (createMsg.getSessionType()) {
                // A one-to-one notification opens that conversation unless TelnemexApp.callActive
                // is set. In that case the method returns without reloading notifications. Other
                // session types fall through to the reload.
                case P2P:
                    if (!TelnemexApp.callActive) {
                        ConversationActivity.startWithMessage(this, createMsg.getSessionId(), createMsg);
                        break;
                    }
                    return;
            }
        }
        loadNotifyData();
        super.onNewIntent(intent);
    }

    private void loadNotifyData() {
        presenter.initialize();
    }

    /**
     * 刷新各种提示
     */
    @Override
    public void onHomeRefresh() {
        if (TelnemexApp.userBean != null) {
            if ("1".equals(TelnemexApp.userBean.specialistFlag)) {
                mOrderSet.setVisibility(View.VISIBLE);
                refreshOrderSet();
                presenter.fetchMissCalls();
            } else {
                mOrderSet.setVisibility(View.GONE);
            }
            presenter.fetchLetters();
        }
    }

    /**
     * 显示接单状态
     */
    private void refreshOrderSet() {
        presenter.fetchReceptionStatus();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "logout")
    public void onLogout(boolean logout) {
        // The view field can be null once bindings are cleared, so events arriving late are
        // ignored.
        if (mOrderSet != null) {
            mOrderSet.setVisibility(View.GONE);
        }
        setRedDotVisible(false);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_look_misscall")
    public void onLookMissCall(boolean onLook) {
        // Checking the message button goes through onCheckedChanged, which also posts the message
        // red-dot refresh.
        mActivityMainRgTab.check(R.id.activity_main_rb_message);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_refresh_orderset")
    public void onOrderSet(boolean refresh) {
        refreshOrderSet();
    }

    private void requestPermissions() {
        // All three callbacks are empty, so the outcome of the request is not acted on here; it
        // relies on appComponent already having been stored.
        PermissionUtil.requestAllPermission(new PermissionUtil.RequestPermission() {
                                                @Override
                                                public void onRequestPermissionSuccess() {

                                                }

                                                @Override
                                                public void onRequestPermissionFailure(List<String> permissions) {

                                                }

                                                @Override
                                                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                                                }
                                            }, new RxPermissions(this),
                appComponent.rxErrorHandler());
    }

    private void initListeners() {
        mOrderSet.setOnClickListener(this::onOrderSetClicked);
        mActivityMainRgTab.setOnCheckedChangeListener(this);
        mActivityMainViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 3 is the "me" tab, and it is asked to refresh its info each time it is
                // selected.
                if (position == 3) {
                    EventBus.getDefault().post(true, "on_refresh_findmyinfo");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onOrderSetClicked(View clickedView) {
        // Returns when ClickUtils.isFastClick(800L) reports true, so quick repeat taps do not open
        // the settings screen again.
        if (ClickUtils.isFastClick(800L)) return;
        ReceiveOrderSetActivity.start(this);
    }

    private void readSelectedTab() {
        // The current selectedTab is the default, so an intent without the extra keeps the last
        // tab.
        selectedTab = getIntent().getIntExtra("key_extra_selected_tab", selectedTab);
    }

    /**
     * tab click listener.
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.activity_main_rb_home:
                // Passing false switches pages without the scroll animation.
                mActivityMainViewpager.setCurrentItem(0, false);
                break;
            case R.id.activity_main_rb_dynamic:
                mActivityMainViewpager.setCurrentItem(1, false);
                break;
            case R.id.activity_main_rb_message:
                mActivityMainViewpager.setCurrentItem(2, false);
                EventBus.getDefault().post(true, "refresh_message_reddot");
                break;
            case R.id.activity_main_rb_me:
                mActivityMainViewpager.setCurrentItem(3, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the presenter; the default finish is not called here.
        presenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * tabIndex becomes selectedTab and should be 0 to 3 for selectTab to act on it.
     */
    public static void startWithTab(Activity ctx, int tabIndex) {
        Intent startIntent = new Intent(ctx, MainActivity.class);
        startIntent.putExtra("key_extra_selected_tab", tabIndex);
        ctx.startActivity(startIntent);
    }

    public static void start(Activity ctx) {
        ctx.startActivity(new Intent(ctx, MainActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the visible page index along with the result.
        presenter.forwardActivityResult(requestCode, resultCode, data, mActivityMainViewpager.getCurrentItem());
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "REFRESH_MAIN_REDDOT")
    public void refreshMsgReddot(boolean hasNew) {
        setRedDotVisible(hasNew);
    }

    @Override
    public void setRedDotVisible(boolean hasNewTopic) {
        // Null when bindings are cleared, so bus events after unbinding do nothing.
        if (mActMainRedDot != null) {
            mActMainRedDot.setVisibility(hasNewTopic ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 修改接单设置图标
     *
     * @param resId
     */
    @Override
    public void setTabIndex(int resId) {
        mOrderSet.setVisibility(View.VISIBLE);
        mOrderSet.setImageResource(resId);
    }
}
