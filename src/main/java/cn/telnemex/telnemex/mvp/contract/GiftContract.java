/*
 * Defines the gift pair: the model fetches gift sum lists, fetches an EncriptBean for a room, end
 * time and type, and sends gifts singly or in batch; the view shows the list, is told when a
 * submit starts, receives the send result and shows toast text.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.EncriptBean;
import cn.telnemex.telnemex.mvp.model.bean.GiftSumListBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 */
public interface GiftContract {
    interface GiftView extends IView {
        void showGiftList(List<GiftSumListBean> giftSumList);

        void onSubmitStart();

        /**
         * Gets the whole BaseJson wrapper, not just its payload.
         */
        void onGiftResult(BaseJson<Object> result);

        void showToast(String message);
    }

    interface GiftModel extends IModel {
        Observable<BaseJson<List<GiftSumListBean>>> fetchGiftSumList(String token);

        Observable<BaseJson<EncriptBean>> fetchEncript(String token, long endTime, String roomId, int type);

        Observable<BaseJson<Object>> sendGift(String controlChat, String controlUser, String locale, int giftId, String token);

        Observable<BaseJson<Object>> sendGiftBatch(String controlChat, String controlUser, String locale, int giftId, String token);
    }
}
