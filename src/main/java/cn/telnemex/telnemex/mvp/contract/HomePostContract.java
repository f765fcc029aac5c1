/*
 * Declares the home post feed. The model fetches HomePostBean lists by status, type, postId,
 * keyWord and domain. It also operates on or deletes one post for a user and queries pages by
 * content, and those three calls return BaseJson<Object>. The view exposes its Activity and root
 * View and takes a HomePostAdapter.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;
import android.view.View;

import cn.telnemex.telnemex.mvp.adapter.HomePostAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * ++ 首页 - 帖子
 */
public interface HomePostContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface HomePostView extends IView {
        Activity getActivity();

        View getRootView();

        void setPresenter(HomePostAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface HomePostModel extends IModel {
        /**
         * All six parameters are Strings, and there are no paging arguments.
         */
        Observable<BaseJson<List<HomePostBean>>> fetchHomePosts(String userId, String status, String type, String postId, String keyWord, String domain);

        Observable<BaseJson<Object>> operatePost(String userId, String postId);

        Observable<BaseJson<Object>> deletePost(String userId, String postId);

        Observable<BaseJson<Object>> queryPostPage(String userId, String content, int pageNum, int pageSize);
    }
}
