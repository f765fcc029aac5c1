/*
 * Defines a ranking pair: the model fetches a RecommendBean page for a role and rank type, and the
 * view shows rankings through a PrizeRankAdapter.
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
public interface RecommendContract {
    interface RecommendView extends IView {
        /**
         * The default routes toast text to IView's showMessage, so implementers need not override
         * it.
         */
        default void showToast(String message) { showMessage(message); }

        void showRecommendFilter(PrizeRankAdapter recommendAdapter);
    }

    interface RecommendModel extends IModel {
        Observable<BaseJson<RecommendBean>> fetchRecommend(String token, int allocationRole, int rankType, int pageIndex, int pageSize);
    }
}
