/*
 * Defines the search pair: the model searches specialists by query word, status and page,
 * returning an RxJava Flowable rather than an Observable, and fetches hot searches; the view
 * resets and completes searches, shows or clears search history and hot searches, and takes a
 * SpecialistListAdapter.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.SpecialistListAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.HotSearchBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;
import cn.telnemex.telnemex.mvp.model.bean.db.SearchHistory;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 * 搜索
 */
public interface SearchContract {
    interface SearchView extends IView {

        void onSearchReset();

        void onSearchDone();

        void showToast(String message);

        void showSearchHistory(List<SearchHistory> historyList);

        void showHotSearch(List<HotSearchBean> resultList);

        void clearSearchHistory();

        void onSpecialistSelected(SpecialistListAdapter adapter);

        Activity getActivity();

    }

    interface SearchModel extends IModel {
        Flowable<BaseJson<List<SpecialistListBean>>> searchSpecialists(String queryWord, String status, int pageIndex, int pageSize, String token);

        Observable<BaseJson<List<HotSearchBean>>> fetchHotSearch();
    }
}
