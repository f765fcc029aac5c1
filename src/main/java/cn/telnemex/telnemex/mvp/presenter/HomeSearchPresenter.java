/*
 * Runs the search screen. It reads and writes keyword history through the greenDAO session held by
 * the application, loads hot searches, and pages through specialist results into a list adapter
 * that is created on the first result. The view must call init() first, because every history
 * method uses the DAO that init obtains. A search starts with loadSpecialists, and the adapter's
 * load-more callback then comes back into this presenter, which advances the remembered page and
 * reuses the remembered keyword and type. Clicking a result opens that specialist's home page and
 * adds the current keyword to a history capped at five rows.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.greendao.gen.DaoSession;
import cn.telnemex.telnemex.greendao.gen.SearchHistoryDao;
import cn.telnemex.telnemex.mvp.adapter.SpecialistListAdapter;
import cn.telnemex.telnemex.mvp.contract.SearchContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.HotSearchBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;
import cn.telnemex.telnemex.mvp.model.bean.db.SearchHistory;
import cn.telnemex.telnemex.mvp.model.common.CommonSubscriber;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HomeSearchPresenter extends BasePresenter<SearchContract.SearchModel, SearchContract.SearchView> implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    private AppManager appManager;
    private RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private Application application;
    /**
     * Holds the current result subscription so that a newer search can dispose it before its reply
     * arrives.
     */
    private CommonSubscriber<BaseJson<List<SpecialistListBean>>> specialistSubscriber;
    /**
     * Created on the first successful result and reused afterwards; it calls back into this
     * presenter for item clicks and load-more.
     */
    private SpecialistListAdapter searchAdapter;
    private SearchHistoryDao searchHistoryDao;
    private DaoSession daoSession;
    private List<SearchHistory> searchHistories;
    /**
     * Keyword, page and type of the last request. onLoadMoreRequested reuses them to fetch the
     * next page, and onItemClick saves the keyword.
     */
    private String keyword;
    private int pageIndex;
    private String searchType;

    @Inject
    public HomeSearchPresenter(SearchContract.SearchModel model, SearchContract.SearchView rootView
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
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * 初始化数据库和历史搜索
     */
    public void init() {
        // Order matters, because loadSearchHistory reads through the session that initDaoSession
        // sets.
        initDaoSession();
        loadSearchHistory();
    }

    /**
     * Requires the view's activity to belong to a TelnemexApp; otherwise the cast throws.
     */
    private void initDaoSession() {
        //获取DaoSession
        daoSession = ((TelnemexApp) mRootView.getActivity().getApplication()).getDaoSession();
    }

    /**
     * 初始化历史查询记录
     */
    private void loadSearchHistory() {
        // Clearing the session's cached entities makes the following query read rows from the
        // database instead of reusing cached objects.
        daoSession.clear();
        searchHistoryDao = daoSession.getSearchHistoryDao();
        searchHistories = searchHistoryDao.queryBuilder().build().list();
        // saveSearchHistory treats index 0 as the oldest row, so reversing puts the newest keyword
        // first for the view.
        Collections.reverse(searchHistories);
        mRootView.showSearchHistory(searchHistories);
    }

    /**
     * 加载热搜
     */
    public void loadHotSearch() {
        // Only successful responses reach the view. A failed status is dropped silently, and
        // stream errors go to the injected error handler.
        mModel.fetchHotSearch()
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object bean) {
                        handleHotSearch((BaseJson<List<HotSearchBean>>) bean);
                    }

                    public void handleHotSearch(@NonNull BaseJson<List<HotSearchBean>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showHotSearch(baseJson.data);
                        }
                    }
                });
    }

    /**
     * 保存查询历史记录
     *
     * @param keyWord 搜索关键字
     */
    public void saveSearchHistory(String keyWord) {
        // Trims before inserting so the table ends at five rows. With 5 stored, the loop runs for
        // i = 5 and deletes one row; with 7 stored, it runs for i = 7, 6 and 5 and deletes three,
        // leaving 4 before the insert.
        List<SearchHistory> list = searchHistoryDao.queryBuilder().build().list();
        if (list != null && list.size() >= 5) {
            for (int i = list.size(); i >= 5; i--) {
                searchHistoryDao.delete(list.get(0));//保留最新的5条记录 0是最旧的
                list.remove(0);
            }
        }
        SearchHistory searchHistory = new SearchHistory();
        // Each row pairs the keyword with the customer id of the current login.
        searchHistory.setCustomerId(TelnemexApp.customerId);
        searchHistory.setSearchKeyWords(keyWord);
        searchHistoryDao.insert(searchHistory);
        // Re-reads the whole table rather than patching the cached list, so the view shows exactly
        // what is stored.
        refreshHistory(searchHistories);
    }

    private void refreshHistory(List<SearchHistory> list) {
        searchHistories = searchHistoryDao.queryBuilder().build().list();
        Collections.reverse(searchHistories);
        mRootView.showSearchHistory(searchHistories);
    }

    /**
     * 根据关键字加载专家列表
     *
     * @param refresh   是否刷新
     * @param keyword   关键字
     * @param pageIndex 分页页码
     * @param type      类型
     */
    public void loadSpecialists(boolean refresh, String keyword, int pageIndex, String type, boolean needReset) {
        // Stored before the request so that onLoadMoreRequested can continue from this query.
        this.keyword = keyword;
        this.pageIndex = pageIndex;
        this.searchType = type;
        // Cancels any search still in flight, so a slower, older reply cannot overwrite the new
        // results.
        if (specialistSubscriber != null && !specialistSubscriber.isDisposed()) {
            specialistSubscriber.dispose();
        }
        // The page size of 10 is the same threshold that showSpecialists uses to decide whether
        // more pages remain.
        specialistSubscriber = mModel.searchSpecialists(TelnemexApp.customerId, keyword, pageIndex, 10, type)
                .compose(RxTransformers.flowableLoading(mRootView))
                .subscribeWith(new CommonSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleSpecialists((BaseJson<List<SpecialistListBean>>) o);
                    }

                    public void handleSpecialists(BaseJson<List<SpecialistListBean>> baseJson) {
                        if (baseJson.isSuccess()) {
                            // A successful reply without data leaves the list and the load-more
                            // state unchanged.
                            if (baseJson.data == null)
                                return;
                            showSpecialists(baseJson.data, refresh);
                        } else
                            mRootView.showToast(baseJson.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showToast("网络不太好,请稍后再试");
                        // Only a failed load-more is rolled back. If page 3 fails, the field
                        // returns to 2, so the next load-more request asks for page 3 again.
                        if (!refresh && searchAdapter != null) {
                            HomeSearchPresenter.this.pageIndex = pageIndex - 1;
                            searchAdapter.loadMoreFail();
                        }
                        // The base subscriber's error handling runs after the toast and the
                        // rollback.
                        super.onError(t);
                    }
                });

    }

    private void showSpecialists(List<SpecialistListBean> list, boolean refresh) {
        // The view is reset for every result, whether it is a first page or a later one.
        mRootView.onSearchReset();
        if (searchAdapter == null) {
            searchAdapter = new SpecialistListAdapter(R.layout.item_specialist_ask, list);
            searchAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) this);
            searchAdapter.setOnLoadMoreListener((com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) this);
            mRootView.onSpecialistSelected(searchAdapter);
        }
        if (refresh) {
            // A first page with no rows calls the view's clearSearchHistory and leaves the adapter
            // untouched.
            if (list == null || list.size() <= 0) {    //无结果
                mRootView.clearSearchHistory();
            } else if (list.size() < 10) {
                mRootView.onSearchDone();
                searchAdapter.setNewData(list);
                searchAdapter.loadMoreEnd();
            } else {
                mRootView.onSearchDone();
                searchAdapter.setNewData(list);
            }
        } else {
            // On later pages, a short page appends its rows and ends paging, and a full page
            // appends its rows and re-arms load-more for the next page.
            if (list == null) {
                searchAdapter.loadMoreEnd();
            } else if (list.size() < 10) {
                searchAdapter.addData(list);
                searchAdapter.loadMoreEnd();
            } else {
                searchAdapter.addData(list);
                searchAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Only results from the specialist adapter open a home page, but the keyword is saved for
        // any click.
        if (adapter instanceof SpecialistListAdapter) {
            SpecialistListBean specialistListBean = (SpecialistListBean) ((SpecialistListAdapter) adapter).getData().get(position);
            SpecHomePageActivity.startWithDetails(mRootView.getActivity(), 0, specialistListBean.customerId, specialistListBean.speName, specialistListBean.spePhoto);
        }
        saveSearchHistory(keyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the stored page before the request; the error path in loadSpecialists moves it
        // back if the request fails.
        pageIndex++;
        loadSpecialists(false, keyword, pageIndex, searchType, false);
    }

    public void clearSearchHistory() {
        // Removes every history row from the database; neither the cached list nor the view is
        // refreshed here.
        daoSession.deleteAll(SearchHistory.class);
    }
}
