/*
 * Batch deletion for three kinds of record, each a separate request taking a token and the ids to
 * delete as one string. The view only reports the outcome through a toast.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 批量删除记录：访客、通话记录、聊过
 */
public interface EditRecordContract {
    interface EditRecordContractView extends IView {
        void showToast(String message);
    }

    interface EditRecordContractModel extends IModel {
        //访客
        Observable<BaseJson<Object>> deleteRecord(String token, String ids);

        //通话记录
        Observable<BaseJson<Object>> deleteRecordBatch(String token, String ids);

        //聊过
        Observable<BaseJson<Object>> deleteRecordItems(String token, String ids);
    }
}
