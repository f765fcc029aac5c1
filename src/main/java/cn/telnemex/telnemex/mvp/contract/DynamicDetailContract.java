/*
 * Contract for a dynamic's detail screen. The model returns Observables to load the detail, like
 * it, comment on it, reply to a comment, act on a relation with the poster, and delete it. The
 * view receives the detail, then its images through a ready PhotoAdapter or its video, and the
 * outcome of each action.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.adapter.photo.PhotoAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CommentBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicDetailBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;
import cn.telnemex.telnemex.mvp.model.bean.ProPhotoListBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 动态详情
 */
public interface DynamicDetailContract {
    interface DynamicDetailView extends IView {
        void showDynamicDetail(DynamicDetailBean bean);

        /**
         * The presenter builds the adapter and passes it together with the raw photo list, so the
         * view does not create one.
         */
        void showImages(PhotoAdapter adapter, List<ProPhotoListBean> data);

        void showVideo(DynamicDetailBean bean);

        void onCommentSuccess(boolean isCommentSuccess);

        /**
         * Receives a status int rather than a boolean.
         */
        void onPraiseSuccess(int status);

        void onReplySuccess(boolean isReply);

        void showToast(String message);
    }

    interface DynamicDetailContractModel extends IModel {
        Observable<BaseJson<DynamicDetailBean>> fetchDetail(String actionId, String customerId);

        Observable<BaseJson<Object>> likeDynamic(String customerId, String actionId);

        Observable<BaseJson<CommentBean>> submitComment(String customerId, String commentContent, String opCustomerId, String actionId);

        /**
         * All reply fields are strings and positional. commentType, opCommentId and opReplyId go
         * with the same call, so they must be kept in step when passed.
         */
        Observable<BaseJson<DynamicReplyBean>> submitReply(String customerId, String opCommentId, String actionId, String commentType,
                                                           String opCustomerId, String replyContent, String opReplyId);

        /**
         * Ids are strings while the two codes are ints, as in the other relation calls.
         */
        Observable<BaseJson<Object>> performAction(String customerId, String targetCustomerId, int relationType, int isSpecialist);

        Observable<BaseJson<Object>> deleteDynamic(String customerId, String actionId);
    }
}
