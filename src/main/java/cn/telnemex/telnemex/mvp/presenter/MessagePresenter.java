package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.support.v4.app.Fragment;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.pager.MsgPagerAdapter;
import cn.telnemex.telnemex.mvp.contract.MsgTabsContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;
import cn.telnemex.telnemex.mvp.ui.fragment.message.CallRecordsFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.message.ChatListFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.message.ContactListFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.message.EvaluateFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.message.NoticeListFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.message.VisitedMeFragment;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Presenter for the message tabs screen. It builds the tab pages and computes unread badges.
 */
@ActivityScope
public class MessagePresenter extends BasePresenter<MsgTabsContract.MsgTabsModel, MsgTabsContract.MsgTabsView> {

    @Inject
    public MessagePresenter(MsgTabsContract.MsgTabsModel model, MsgTabsContract.MsgTabsView rootView,
                            RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private List<Fragment> fragments;
    private MsgPagerAdapter pagerAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The fragments and adapter are built once and reused on later calls. Calling this again only
     * re-binds the tabs to the view. The tab order fixes the badge indices used in
     * loadUnreadCount: 0 is chat and 5 is notices.
     */
    public void showFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new ChatListFragment());
            fragments.add(new ContactListFragment());
            fragments.add(new CallRecordsFragment());
            fragments.add(new VisitedMeFragment());
            fragments.add(new EvaluateFragment());
            fragments.add(new NoticeListFragment());

            // The adapter is tied to the view's FragmentManager at first creation. It is not
            // rebuilt if the view changes.
            pagerAdapter = new MsgPagerAdapter(fragments, mRootView.getTabFragmentManager());
        }
        mRootView.setupTabs(pagerAdapter, fragments);
    }

    /**
     * 角标＝IM未读消息+通知数
     */
    public void loadUnreadCount() {
        // Combines two sources: the server notice count and the local IM unread count.
        mModel.fetchMsgNotice(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        handleUnreadCount((BaseJson<MsgNoticeBean>) baseJson);
                    }

                    public void handleUnreadCount(@NonNull BaseJson<MsgNoticeBean> json) {
                        // If the server reply fails or has no data, the badges and the red dot are
                        // left as they were. The IM count is not shown alone.
                        if (json.isSuccess() && json.data != null) {
                            int totalMsg = json.data.getTotalMsg();
                            int totalUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();//IM消息

                            // Badge 0 is the chat tab and shows IM unread only. Badge 5 is the
                            // notice tab and shows server notices only.
                            mRootView.setBadgeCounts(0, totalUnreadCount);
                            mRootView.setBadgeCounts(5, totalMsg);
                            AvLog.log("未读消息数-----IM="+totalUnreadCount+"通知="+totalMsg);
                            // The main red dot is on when the combined count is above zero. For
                            // example, IM=0 and notices=3 posts true.
                            EventBus.getDefault().post(totalMsg + totalUnreadCount > 0, "REFRESH_MAIN_REDDOT");
                        }
                    }
                });
    }
}
