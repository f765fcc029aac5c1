/*
 * Loads users page by page from the model into an injected list and injected adapter, and tells
 * the adapter what changed. The first load runs as a refresh when the lifecycle reaches ON_CREATE,
 * and loadUsers can be called again to refresh or to fetch the next page. Each call first asks for
 * storage permission, then works out the cursor and whether to force an update, and subscribes to
 * the model query. The view's loading state is switched when the query is subscribed and again
 * when it ends. A refresh replaces the list and any other load appends to it.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;

import cn.telnemex.telnemex.mvp.contract.UserListContract;
import cn.telnemex.telnemex.mvp.model.bean.User;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class UserPresenter extends BasePresenter<UserListContract.UserListModel, UserListContract.UserListView> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private AppManager appManager;

    /**
     * handleUsers changes this list in place and then notifies adapter about the change.
     */
    private List<User> users;
    private RecyclerView.Adapter adapter;
    /**
     * This is the cursor sent to queryUsers. It starts at 1, goes back to 1 on each refresh, and
     * after a non-empty result becomes the id of the last user returned.
     */
    private int page = 1;
    private int previousSize;
    /**
     * Stays true only until the first refresh, so only that first refresh skips the forced update.
     */
    private boolean firstLoad = true;


    @Inject
    public UserPresenter(UserListContract.UserListModel model, UserListContract.UserListView rootView,
                         RxErrorHandler handler, AppManager appManager, Application application,
                         List<User> users, RecyclerView.Adapter adapter) {
        super(model, rootView);
        this.application = application;
        this.rxErrorHandler = handler;
        this.appManager = appManager;
        this.users = users;
        this.adapter = adapter;
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Because firstLoad is still true here, this initial refresh passes forceUpdate as false.
        loadUsers(true);
    }

    public void loadUsers(boolean isRefresh) {
        //检查权限
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissions failure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Need to go to the settings");
            }
        }, mRootView.getRxPermissions(), rxErrorHandler);

        if (isRefresh) page = 1;
        // For example, the first refresh sends page 1 with forceUpdate false. A later refresh
        // sends page 1 with forceUpdate true. A load-more keeps the last user id as the page and
        // sends forceUpdate false.
        boolean forceUpdate = isRefresh;
        if (isRefresh && firstLoad) {
            //第一次加载不需要强制更新
            firstLoad = false;
            forceUpdate = false;
        }
        // The first subscribeOn puts the query on the io scheduler. The second subscribeOn makes
        // doOnSubscribe, and so toggleLoading, run on the main thread. Because doFinally comes
        // after observeOn, it also runs on the main thread.
        mModel.queryUsers(page, forceUpdate)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> toggleLoading(isRefresh, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadingComplete(isRefresh))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<List<User>>(rxErrorHandler) {
                    @Override
                    public void onNext(List<User> users) {
                        handleUsers(users);
                    }

                    // The parameter users hides the field of the same name, so the field is
                    // reached through UserPresenter.this.users.
                    public void handleUsers(List<User> users) {
                        // The next page cursor is the id of the last user returned, not a page
                        // count. An empty result keeps the cursor, so a refresh still clears the list.
                        if (!users.isEmpty()) page = users.get(users.size() - 1).getId();
                        if (isRefresh)
                            UserPresenter.this.users.clear();//如果是刷新请求则清空列表
                        // The size is read after any clear and before addAll, so the insert range
                        // starts at the old end. For example, with 20 users held and 10 arriving,
                        // the call is notifyItemRangeInserted(20, 10).
                        previousSize = UserPresenter.this.users.size();
                        UserPresenter.this.users.addAll(users);
                        if (isRefresh)
                            adapter.notifyDataSetChanged();
                        else
                            adapter.notifyItemRangeInserted(previousSize, users.size());
                    }
                });
    }

    /**
     * Called from doOnSubscribe on the main thread. A refresh shows the loading indicator, and any
     * other load calls onUsersLoaded on the view.
     */
    final void toggleLoading(boolean isRefresh, Disposable disposable) throws Exception {
        if (isRefresh) mRootView.showLoading();
        else mRootView.onUsersLoaded();
    }

    /**
     * Called from doFinally, so it runs once after the stream completes, errors or is disposed.
     */
    final void onLoadingComplete(boolean isRefresh) throws Exception {
        if (isRefresh) mRootView.hideLoading();
        else mRootView.onUsersEmpty();

    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the injected collaborators and the shared list are
        // released.
        super.onDestroy();
        this.adapter = null;
        this.users = null;
        this.rxErrorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
