/*
 * Declares the unread-dynamics screen. The model fetches an unread state, replies to a dynamic and
 * emits the DynamicReplyBean, pages a DynamicUnreadBean, and pages its nested CommentMessageBean
 * list directly. The view exposes getActivity2, shows toasts and one comment message, takes a
 * CommentAdapter and has a callback for when there are no comments.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.CommentAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicUnreadBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DynamicUnreadContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface DynamicUnreadView extends IView {
        Activity getActivity2();

        void showToast(String message);

        void setPresenter(CommentAdapter presenter);

        void showCommentMessage(DynamicUnreadBean.CommentMessageBean bean);

        void onCommentsEmpty();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface DynamicUnreadModel extends IModel {
        /**
         * Returns BaseJson<Object>, so the payload has no declared type.
         */
        Observable<BaseJson<Object>> fetchUnreadDynamic(String userId);

        Observable<BaseJson<DynamicReplyBean>> replyDynamic(String userId, String accountId, String momentId, String commentId, String cash, String targetId, String type);

        Observable<BaseJson<DynamicUnreadBean>> queryUnreadDynamics(String userId, int pageNum, int pageSize);

        /**
         * Emits the comment messages as a list of their own rather than inside a
         * DynamicUnreadBean.
         */
        Observable<BaseJson<List<DynamicUnreadBean.CommentMessageBean>>> queryCommentMessages(String userId, int pageNum, int pageSize);

    }
}
