/*
 * Gift list of a dynamic. The model pages through gifts by actionId, with type, page index and
 * page size all sent as strings. The view receives a ready adapter rather than the raw list.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.adapter.DynamicGiftAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicPraiseOrGiftBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DynamicDetailGiftContract {
    interface DynamicDetailGiftView extends IView {
        void setAdapter(DynamicGiftAdapter adapter);
    }

    interface DynamicDetailGiftContractModel extends IModel {
        /**
         * Page index and size are strings, so the caller formats the numbers.
         */
        Observable<BaseJson<List<DynamicPraiseOrGiftBean>>> queryGifts(String actionId, String type, String pageIndex, String pageItemCount);
    }
}
