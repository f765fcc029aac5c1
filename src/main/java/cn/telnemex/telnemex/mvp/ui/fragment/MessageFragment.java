/*
 * Shows the messages tab in one of two states: a pager of child message fragments when
 * TelnemexApp.loggedIn is true, or a login prompt otherwise. updateLoginState switches between
 * them on first visibility and on each "login" or "logout" event. The presenter is asked for tabs
 * through showFragments and returns an adapter through setupTabs, which installs it once. It also
 * reports unread counts through setBadgeCounts. Each page switch is sent as an analytics event.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerMessageComponent;
import cn.telnemex.telnemex.di.module.MessageModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.MySlidingTabLayout;
import cn.telnemex.telnemex.mvp.adapter.pager.MsgPagerAdapter;
import cn.telnemex.telnemex.mvp.contract.MsgTabsContract;
import cn.telnemex.telnemex.mvp.presenter.MessagePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Message tab screen. Shows either the logged-in tab pager or a login prompt, driven by
 * TelnemexApp.loggedIn and the "login"/"logout" event bus tags.
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements MsgTabsContract.MsgTabsView {

    @BindView(R.id.view_login)
    ViewGroup mLoginView;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.frag_message_root)
    View mParentView;
    @BindView(R.id.tab_message_main)
    MySlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.fragment_ranklist_viewpager)
    ViewPager mFragmentRanklistViewpager;
    @BindView(R.id.frag_message_logined_ll)
    LinearLayout mFragMessageLoginedLl;
    @BindView(R.id.fragment_message_unlogin_rl)
    ViewGroup mFragmentMessageUnloginRl;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment from saved
     * state.
     */
    public MessageFragment() {
    }

    /**
     * Injection fills mPresenter, with this fragment as the view passed to MessageModule;
     * mPresenter stays null until this runs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * The view state is set before tabs are requested, and tabs are requested only when logged in,
     * so a logged-out user never gets a pager.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        updateLoginState();
        if (TelnemexApp.loggedIn)
            mPresenter.showFragments();
    }

    /**
     * The boolean payload is ignored. Calling showFragments again here is harmless for the pager,
     * because setupTabs installs an adapter only when none is set.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(boolean isLogin) {
        updateLoginState();
        mPresenter.showFragments();
    }

    /**
     * Logout only swaps the visible views. The pager keeps its adapter and child fragments, so a
     * later login shows the same tabs again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "logout")
    public void onLogout(boolean isLogout) {
        updateLoginState();
    }

    /**
     * The four views move in two fixed pairs: the logged-in container and pager are visible
     * exactly when the unlogged container and login view are gone.
     */
    private void updateLoginState() {
        if (TelnemexApp.loggedIn) {
            mFragMessageLoginedLl.setVisibility(View.VISIBLE);
            mFragmentMessageUnloginRl.setVisibility(View.GONE);
            mLoginView.setVisibility(View.GONE);
            mFragmentRanklistViewpager.setVisibility(View.VISIBLE);
        } else {
            mFragMessageLoginedLl.setVisibility(View.GONE);
            mFragmentMessageUnloginRl.setVisibility(View.VISIBLE);
            mLoginView.setVisibility(View.VISIBLE);
            mFragmentRanklistViewpager.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Selects the second tab (index 1); the payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_look_misscall")
    public void onLookMissCall(boolean isLook) {
        mSlidingTabLayout.setCurrentTab(1);
    }

    @Override
    public void killMyself() {

    }

    /**
     * The adapter-null guard makes this a one-time setup. Later calls, such as after another login
     * event, leave the adapter, selected tab and listener untouched.
     */
    @Override
    public void setupTabs(MsgPagerAdapter adapter, List<Fragment> listFragments) {
        if (mFragmentRanklistViewpager.getAdapter() == null) {
            mFragmentRanklistViewpager.setAdapter(adapter);
            mSlidingTabLayout.setViewPager(mFragmentRanklistViewpager);
            mSlidingTabLayout.setCurrentTab(0);
            mSlidingTabLayout.hideMsg(0);

            // Keeps up to five pages on each side of the current one alive, so switching tabs does
            // not rebuild child fragments.
            mFragmentRanklistViewpager.setOffscreenPageLimit(5);
            mFragmentRanklistViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    reportPageView(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * The "page" value is the title at that position in R.array.msg_titles, except that position 3
     * uses a fixed label. Any other position must lie within the array, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private void reportPageView(int position) {
        String[] strs = AppUtils.getStringArray(R.array.msg_titles);
        HashMap<String, String> map = new HashMap<>();
        if(position == 3) {
            map.put("page", "聊过");
        } else {
            map.put("page", strs[position]);
        }
        MobclickAgent.onEvent(mContext, "pv_message", map);
    }

    /**
     * Does nothing unless the user is logged in and injection has already filled mPresenter.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_message_reddot")
    public void refreshMessageReddot(boolean isRefresh) {
        if (TelnemexApp.loggedIn && mPresenter != null) {
            mPresenter.loadUnreadCount();
        }
    }

    /**
     * The child fragment manager nests the tab pages inside this fragment, so they follow its
     * lifecycle.
     */
    @Override
    public FragmentManager getTabFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * Shows a plain dot, not a number. For example, a count of 5 at position 2 dots the third tab,
     * while 0 or a negative count hides it. The null check skips updates that arrive after unbind
     * has cleared the view.
     */
    @Override
    public void setBadgeCounts(int position, int count) {
        if (mSlidingTabLayout != null) {
            if (count > 0) {
                mSlidingTabLayout.showDot(position);
            } else {
                mSlidingTabLayout.hideMsg(position);
            }
        }
    }

    /**
     * Only the login button is wired here, so the single case opens the login screen.
     */
    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                LoginActivity.start(mContext);
                break;
        }
    }
}
