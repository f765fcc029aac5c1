/*
 * Presenter behind the main screen. setupFragments builds the four tabs. initialize requests the
 * gift catalogue and version info for every user; only when signed in, it then checks the session
 * and either signs the user out or updates status, logs into IM, loads notices and, for
 * specialists, the home page. Every network call goes through request(), which runs work on IO,
 * replies on the main thread, and drops failed replies and replies that arrive after the view is
 * gone.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.GiftInitializer;
import cn.telnemex.telnemex.common.utils.im.IMUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.widget.dialog.AppUpgradeDialog;
import cn.telnemex.telnemex.mvp.adapter.pager.PlainPagerAdapter;
import cn.telnemex.telnemex.mvp.contract.HomeContract;
import cn.telnemex.telnemex.mvp.model.bean.AppVersionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CheckLoginBean;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;
import cn.telnemex.telnemex.mvp.model.bean.MissCallBean;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.HomeFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.MeFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.MessageFragment;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * The main screen: its four tabs, the signed-in user's session, IM login, gift catalogue, notices,
 * missed calls, letters, order-taking state and the upgrade prompt.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<HomeContract.HomeModel, HomeContract.HomeView> {
    /**
     * Milliseconds allowed between two back presses for the second one to exit.
     */
    private static final long EXIT_INTERVAL = 2000;
    private RxErrorHandler errorHandler;
    private Application application;
    /**
     * Tabs in display order; an index into this list is the currentItem that forwardActivityResult
     * receives.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Zero until the first back press, so the first press always shows the toast.
     */
    private long lastBackPressed;

    @Inject
    public MainPresenter(HomeContract.HomeModel model, HomeContract.HomeView rootView, RxErrorHandler errorHandler, Application application) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
    }

    public void setupFragments() {
        // Cleared first, so calling setupFragments again replaces the tabs instead of appending
        // four more.
        fragments.clear();
        fragments.add(new HomeFragment());
        fragments.add(new DynamicFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MeFragment());
        mRootView.showTab(new PlainPagerAdapter(fragments, mRootView.obtainFragmentManager()));
    }

    /** Loads what the main screen shows on start and on a new intent. */
    public void initialize() {
        // The gift catalogue and version check run for signed-out users too, before the login test
        // below.
        request(mModel.fetchGiftList(), (BaseJson<List<GiftBean>> json) -> new GiftInitializer().initGifts(mRootView.getActivity(), json.data));
        request(mModel.fetchAppVersion("1", 1, 1), this::offerUpgrade);
        // Signed out: only the home view is refreshed, and the session check and everything after
        // it are skipped.
        if (!TelnemexApp.loggedIn) {
            mRootView.onHomeRefresh();
            return;
        }
        // A transport error goes to errorHandler without calling onSessionChecked, so the session
        // is kept and onHomeRefresh is not called on that start.
        mModel.checkLogin(TelnemexApp.customerId)
                .compose(RxTransformers.<BaseJson<CheckLoginBean>>ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<CheckLoginBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<CheckLoginBean> json) {
                        // online "0": the account is not online (signed out on another device).
                        if (mRootView != null) onSessionChecked(json.isSuccess() && !"0".equals(json.data.online));
                    }
                });
    }

    /** A session the server no longer knows or has offline is signed out; a live one gets its IM account and notices. */
    private void onSessionChecked(boolean valid) {
        // Invalid session: IM is signed out first, then the app session, and then a "logout" event
        // carrying true is posted.
        if (!valid) {
            IMUtils.logout2();
            TelnemexApp.logout();
            EventBus.getDefault().post(true, "logout");
        } else {
            // IM login waits for a successful status update, so it is skipped when the update
            // fails.
            request(mModel.updateStatus(TelnemexApp.customerId), created -> initImUtils());
            fetchNotice();
            // Only specialists (specialistFlag "1") fetch their home page, which is cached in
            // TelnemexApp.specHomePage.
            if (TelnemexApp.userBean != null && "1".equals(TelnemexApp.userBean.specialistFlag)) {
                request(mModel.fetchSpecHomePage(TelnemexApp.customerId, TelnemexApp.customerId),
                        (BaseJson<SpecHomePageBean> page) -> TelnemexApp.specHomePage = page.data);
            }
        }
        // Runs right away in both branches, before any of the requests above has replied.
        mRootView.onHomeRefresh();
    }

    public void initImUtils() {
        // Does nothing when signed out or when the view is gone.
        if (TelnemexApp.loggedIn && mRootView != null) {
            new IMUtils(mRootView.getActivity()).login2(null);
        }
    }

    private void fetchNotice() {
        request(mModel.fetchMsgNotice(TelnemexApp.customerId), (BaseJson<MsgNoticeBean> json) -> {
            // Null data leaves the red dot as it was; otherwise the dot shows only when the total
            // message count is above zero.
            if (json.data != null) mRootView.setRedDotVisible(json.data.getTotalMsg() > 0);
        });
    }

    public void fetchMissCalls() {
        // json.data is handed over even when it is null, so the view must handle a null list.
        request(mModel.fetchMissCalls(TelnemexApp.customerId), (BaseJson<List<MissCallBean>> json) -> mRootView.showMissCalls(json.data));
    }

    public void fetchLetters() {
        request(mModel.fetchLetters(TelnemexApp.customerId, "1", "5"), (BaseJson<List<LetterBean>> json) -> {
            // A null or empty list does not call showLetters, so the view keeps whatever it showed
            // before.
            if (json.data != null && !json.data.isEmpty()) mRootView.showLetters(json.data);
        });
    }

    /** Shows the specialist's order-taking state (1 online, 3 busy, else offline) on the order-set button. */
    public void fetchReceptionStatus() {
        request(mModel.fetchOrderSet(TelnemexApp.customerId), (BaseJson<OrderSetBean> json) -> {
            if (json.data == null) return;
            int flag = json.data.receptionFlag;
            // Example: receptionFlag 3 selects the busy drawable, 1 the online one, and any other
            // value, such as 0 or 2, the offline one.
            mRootView.setTabIndex(flag == 1 ? R.drawable.main_order_online : flag == 3 ? R.drawable.main_order_busy : R.drawable.main_order_offline);
        });
    }

    private void offerUpgrade(BaseJson<AppVersionBean> json) {
        AppVersionBean version = json.data;
        // The dialog appears only when isOpen is 1 and the server's version is strictly greater
        // than the installed one; for example, server 12 over installed 11 shows it, but 12 over
        // 12 does not.
        if (version != null && version.isOpen == 1 && version.version > installedVersion()) {
            new AppUpgradeDialog(mRootView.getActivity(), 40, version).show();
        }
    }

    private int installedVersion() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup counts as version 0, so any positive server version then offers the
            // upgrade.
            return 0;
        }
    }

    /** A second back press within two seconds leaves the app. */
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms are 1500 apart, under 2000, so the second one
        // kills all activities. Presses at 10000 and 12500 are 2500 apart, so the second one only
        // shows the toast and restarts the window.
        if (now - lastBackPressed < EXIT_INTERVAL) {
            Message message = new Message();
            message.what = AppManager.KILL_ALL;
            AppManager.post(message);
        } else {
            lastBackPressed = now;
            Toast.makeText(application, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
        }
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data, int currentItem) {
        // Only the current tab receives the result; before setupFragments the list is empty, so
        // the result is dropped.
        if (currentItem < fragments.size()) {
            fragments.get(currentItem).onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Runs a request off the main thread and hands a successful reply to the view's side on it. */
    private <T> void request(Observable<BaseJson<T>> call, Success<T> onSuccess) {
        // Failures reach errorHandler. A reply whose isSuccess is false, or one arriving after
        // mRootView is cleared, is dropped silently, so onSuccess can rely on a live view.
        call.compose(RxTransformers.<BaseJson<T>>ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<T>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<T> json) {
                        if (json.isSuccess() && mRootView != null) onSuccess.on(json);
                    }
                });
    }

    private interface Success<T> {
        void on(BaseJson<T> json);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the error handler and Application references are dropped.
        super.onDestroy();
        errorHandler = null;
        application = null;
    }
}
