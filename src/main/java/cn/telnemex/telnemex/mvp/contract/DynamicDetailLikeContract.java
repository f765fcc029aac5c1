/*
 * Like list of a dynamic, paged by actionId, with type, page index and page size sent as strings.
 * The view gets a finished adapter instead of the beans.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.adapter.DynamicLikeAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicPraiseOrGiftBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DynamicDetailLikeContract {
    interface DynamicDetailLikeView extends IView {
        void setAdapter(DynamicLikeAdapter adapter);
    }

    interface DynamicDetailLikeContractModel extends IModel {
        Observable<BaseJson<List<DynamicPraiseOrGiftBean>>> queryLikes(String actionId, String type, String pageIndex, String pageItemCount);
    }
}
