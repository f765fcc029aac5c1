package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.BadgeUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.ChatListAdapter;
import cn.telnemex.telnemex.mvp.contract.LetterContract.LetterModel;
import cn.telnemex.telnemex.mvp.contract.LetterContract.LetterView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ConversationActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.UserInfoObservableHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChatListPresenter extends BasePresenter<LetterModel, LetterView>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private int pageIndex;
    private ChatListAdapter adapter;

    private PopupWindow popupWindow;
    private View popupView;
    private int selectedPosition;

    @Inject
    public ChatListPresenter(LetterModel model, LetterView rootView
            , RxErrorHandler handler, Application application, ImageLoader loader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = loader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 注册回话监听
     */
    public void registerObservers() {
        setObservers(true);
    }

    private void setObservers(boolean isRegister) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, isRegister);
        // 监听在线状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, isRegister);
        if (isRegister) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    /**
     * 同步在线状态
     */
    Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            refreshUnreadCount(true);
        }
    };

    /**
     * 会话列表监听
     */
    Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            refreshUnreadCount(true);
        }
    };

    /**
     * 联系人监听
     */
    private UserInfoObservable.UserInfoObserver userInfoObserver;

    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    refreshUnreadCount(false);
                }
            };
        }

        UserInfoObservableHolder.register(userInfoObserver);
    }

    private void refreshUnreadCount(boolean deepRefresh) {
        int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        BadgeUtils.updateCount(count);    // 更新应用角标
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            UserInfoObservableHolder.unregister(userInfoObserver);
        }
    }


    public void loadChats(int pageIndex, final boolean isRefresh) {
        this.pageIndex = pageIndex;

        if (adapter == null) {
            adapter = new ChatListAdapter(R.layout.item_chat_list, new ArrayList<LetterBean>(),mRootView.getContext());
            adapter.setOnItemClickListener(this);
            adapter.setOnItemLongClickListener(this);
            adapter.setOnLoadMoreListener(this);
            mRootView.setPresenter(adapter);
        }

        mModel.queryLetters(TelnemexApp.customerId, pageIndex, 10)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<LetterBean>>>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseJson<List<LetterBean>> baseJson) {
                        if (!baseJson.isSuccess()) {
                            mRootView.showMessage(baseJson.message);
                        }
                        showChats(baseJson.data, isRefresh, false);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        showChats(null, isRefresh, true);
                    }
                });
    }

    private void showChats(List<LetterBean> data, boolean isRefresh, boolean isError) {
        List<LetterBean> filterChats = removeEmptyChats(data);
        EmptyViewHelper.getInstance().showList(isRefresh, isError, filterChats, adapter, "你暂时没有聊天记录，去首页与专家聊天吧", this::refresh);
    }


    /**************************************************refresh & load more**************************************************/

    final void refresh() {
        pageIndex = 1;
        loadChats(pageIndex, true);
    }

    private List<LetterBean> removeEmptyChats(List<LetterBean> data) {
        List<LetterBean> filterChats = null;
        if (data == null) return filterChats;
        for (int i = 0; i < data.size(); i++) {
            if (DateTextUtils.isBlank(data.get(i).opCustomerId)) {
                data.remove(i);
                i--;
            }
        }
        return data;
    }


    /**************************************************adapter click**************************************************/

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickUtils.isFastClick(800)) {
            LetterBean letterBean = (LetterBean) adapter.getData().get(position);
            letterBean.unreadCnt = 0;
            adapter.notifyItemChanged(position);

            boolean isSpec = false;
            if (letterBean.specialistFlag == 1) {//0:用户，1:专家
                isSpec = true;
            }
            ConversationActivity.start(mRootView.getContext(), letterBean.opCustomerId, isSpec
                    , this.adapter.getData().get(position).nickName, this.adapter.getData().get(position).photo);
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadChats(pageIndex, false);
    }

    /**
     * item 长按操作
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        this.selectedPosition = position;
        final boolean isSelected = view.isSelected();
        if (popupView == null) {
            popupView = View.inflate(AppUtils.getContext(), R.layout.popup_chat_list, null);

            bindDeleteAction(popupView, view);

            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            final ColorDrawable dw = new ColorDrawable(0);
            popupWindow.setBackgroundDrawable(dw);
        }

        int[] pointClick = new int[2];
        view.getLocationOnScreen(pointClick);

        view.setSelected(true);
        popupWindow.setOnDismissListener(() -> setViewSelected(view, isSelected));
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, AppUtils.getScreenWidth() / 3
                , (pointClick[1] - 100));

        return false;
    }

    static void setViewSelected(View view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    private void bindDeleteAction(View root, View view) {
        TextView callText = root.findViewById(R.id.tv_delete);
        callText.setOnClickListener(this::onDeleteClicked);
    }

    void onDeleteClicked(View view) {
        popupWindow.dismiss();
        deleteChat();
    }

    private void deleteChat() {
        LetterBean bean = adapter.getData().get(selectedPosition);
        mModel.sendLetter(bean.cutomerId, bean.opCustomerId, bean.specialistFlag)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                    }
                });
        List<LetterBean> data = this.adapter.getData();
        data.remove(selectedPosition);
        if (data.size() <= 0) {
            showEmptyView();
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    private void showEmptyView() {
        View llEmptyStudent = AppUtils.inflateView(R.layout.view_empty);
        TextView viewEmptyStudent = llEmptyStudent.findViewById(R.id.ll_view).findViewById(R.id.view_empty_text);
        viewEmptyStudent.setText("你暂时没有聊天记录，去首页与专家聊天吧");
        this.adapter.setNewData(new ArrayList<>());
        this.adapter.setEmptyView(llEmptyStudent);
    }
}
