/*
 * Binds each fan-notice row: an avatar that marks specialists, a display name, and a follow button
 * whose look depends on whether the follow is mutual. A follow or unfollow tap goes through
 * requestFollow, which gets an observable from the presenter's sendNoticeFans, applies the shared
 * ioToMain transformer and subscribes with an ErrorHandleSubscriber backed by the injected
 * RxErrorHandler. The activity, presenter and error handler are given once at construction and
 * shared by every row.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.widget.FollowView;
import cn.telnemex.telnemex.common.widget.image.SpecImageView;
import cn.telnemex.telnemex.mvp.contract.NoticeFansContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.NoticeFansBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.annotations.NonNull;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FansNoticeAdapter extends BaseQuickAdapter<NoticeFansBean, BaseViewHolder> {

    private Activity activity;
    private NoticeFansContract.NoticeFansModel presenter;
    private RxErrorHandler errorHandler;

    public FansNoticeAdapter(@LayoutRes int layoutResId, @Nullable List<NoticeFansBean> data, Activity activity, NoticeFansContract.NoticeFansModel presenter, RxErrorHandler errorHandler) {
        super(layoutResId, data);
        this.activity = activity;
        this.presenter = presenter;
        this.errorHandler = errorHandler;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NoticeFansBean item) {

        SpecImageView specImageView = helper.getView(R.id.item_visited_me_icon);
        // The specialist badge is requested only when specialistFlag is exactly 1; any other
        // value, such as 0 or 2, gives the plain photo.
        specImageView.setPhoto(item.photo, item.specialistFlag == 1);

        //用户昵称
        if (!DateTextUtils.isBlank(item.remarkName)) {
            // A non-blank remark name always wins; without one, specialists show their full
            // nickname and everyone else a nickname passed through maskName.
            helper.setText(R.id.item_visited_me_nickname, item.remarkName);
        } else {
            if (item.specialistFlag == 1) {
                helper.setText(R.id.item_visited_me_nickname, item.nickName);
            } else {
                helper.setText(R.id.item_visited_me_nickname, DateTextUtils.maskName(item.nickName));
            }
        }

        //关注
        FollowView followView = helper.getView(R.id.item_specilist_dynamic_follow);
        followView.setActivity(activity);
        // relationType 2 is read as a mutual follow, and the root view is handed over for the
        // widget's own use.
        followView.setFollowAnchored(item.relationType == 2, followView.getRootView());

        // Only mutual rows get the "相互关注" label and size 10 here; any other row keeps whatever
        // text and size the FollowView itself sets.
        if (item.relationType == 2) {
            followView.setText("相互关注");
            followView.setTextSize(10);
        }
        followView.setOnFollowListener(new FollowView.OnFollowListener() {
            @Override
            public void onFollow() {
                // The position is read from the holder when the tap happens, not when the row was
                // bound; follow sends status 1 and unfollow sends 0.
                requestFollow(item, 1, helper.getPosition());
            }

            @Override
            public void onUnfollow() {
                requestFollow(item, 0, helper.getPosition());
            }
        });
    }

    private void requestFollow(NoticeFansBean item, int followStatus, int position) {
        // XOR with 1 flips the lowest bit of specialistFlag, so 1 is sent as 0 and 0 as 1; a value
        // such as 2 would be sent as 3.
        presenter.sendNoticeFans(TelnemexApp.customerId, item.fansId, followStatus, item.specialistFlag ^ 1)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The subscriber is raw, so onNext receives an Object, and it is cast to
                        // BaseJson before being passed on.
                        BaseJson json = (BaseJson) o;
                        handleJson(json);
                    }

                    public void handleJson(@NonNull BaseJson<Object> json) {

                    }


                });


        // This runs right after subscribing, on the caller's thread, so it does not wait for the
        // request's result.
        refreshItem(position, followStatus);

    }

    private void refreshItem(int position, int followStatus) {
        // The position must be a valid index into the adapter's data, or List.get throws
        // IndexOutOfBoundsException.
        NoticeFansBean data = (NoticeFansBean) getData().get(position);
    }
}
