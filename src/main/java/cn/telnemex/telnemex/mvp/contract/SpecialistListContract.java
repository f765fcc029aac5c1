/*
 * Defines the specialist list pair: the model fetches specialists filtered by status, sort word,
 * serve modes and query word, and the view shows them through a SpecialistListAdapter and exposes
 * its Activity as getHostActivity.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.SpecialistListAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 */
public interface SpecialistListContract {
    interface SpecialistListView extends IView {
        void showSpecialistFilter(SpecialistListAdapter adapter);

        Activity getHostActivity();
    }

    interface SpecialistListModel extends IModel {
        /**
         * Page index and page size are passed as strings here.
         */
        Observable<BaseJson<List<SpecialistListBean>>> fetchSpecialistList(String token, String pageIndex, String pageSize, String status, String sortWord, String filterServeModes, String queryWord);
    }
}
