/*
 * Defines a ranking list pair: the model fetches a page of RecommendBean data by role and rank
 * type, and the view receives the bean itself or a PrizeRankAdapter.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.adapter.PrizeRankAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 */
public interface RecommendListContract {
    interface RecommendListView extends IView {
        /**
         * Toast text goes to IView's showMessage unless an implementer overrides this default.
         */
        default void showToast(String message) { showMessage(message); }

        void showRecommendList(RecommendBean recommendBean);

        void showRecommendFilter(PrizeRankAdapter recommendAdapter);
    }

    interface RecommendListModel extends IModel {
        Observable<BaseJson<RecommendBean>> fetchRecommendList(String token, int allocationRole, int rankType, int pageIndex, int pageSize);
    }
}
