/*
 * Shows a list of comment messages and lets the user reply to one of them through a popup at the
 * bottom of the screen. initData asks the presenter for page 1, and the list is attached when
 * setPresenter receives an adapter. When a comment is picked, showCommentMessage stores it,
 * prepares the popup and shows it over a dimmed window. sendComment reads the popup's text and
 * hands it to presenter.submitReply, and onCommentsEmpty later dismisses the popup, clears the
 * text and shows a toast. A posted event with the tag "finish_dynamic_comment" closes the screen.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.di.DaggerDynamicCommentComponent;
import cn.telnemex.telnemex.di.module.DynamicCommentModule;
import cn.telnemex.telnemex.mvp.adapter.CommentAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract;
import cn.telnemex.telnemex.mvp.model.bean.DynamicUnreadBean;
import cn.telnemex.telnemex.mvp.presenter.DynamicCommentPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DynamicCommentActivity extends BaseActivity<DynamicCommentPresenter> implements DynamicUnreadContract.DynamicUnreadView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_dynamic_detail_comment_btn)
    TextView mActDynamicDetailCommentBtn;
    @BindView(R.id.act_dynamic_detail_comment_et)
    EditText mActDynamicDetailCommentEt;
    @BindView(R.id.act_dynamic_detail_comment_rl)
    RelativeLayout mActDynamicDetailCommentRl;
    @BindView(R.id.act_dynamic_detail_edit_root)
    FrameLayout mActDynamicDetailEditRoot;

    /**
     * Set only by showCommentMessage; initPopupView and sendComment read its fields, so they rely
     * on a comment having been shown first.
     */
    private DynamicUnreadBean.CommentMessageBean commentMessage;    //当前选中的评论
    private PopupWindow popupWindow;                //弹出评论回复框
    private View popupView;                         //弹出框视图

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity to the module as the view and then injects the presenter into this
        // activity.
        DaggerDynamicCommentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .dynamicCommentModule(new DynamicCommentModule(this))
                .build()
                .inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DynamicCommentActivity.class);
        context.startActivity(intent);
    }


    /**
     * Any post with this tag closes the activity on the main thread; the boolean payload is not
     * read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "finish_dynamic_comment")
    public void finishDynamicComment(boolean isFinishdynamicComment) {
        killMyself();
    }

    @Override
    protected boolean isSoftInputResize() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dynamic_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requests page 1 of comments; rows appear only once setPresenter supplies an adapter.
        presenter.loadComments(true, 1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setPresenter(CommentAdapter adapter) {
        // Each call installs a fresh LinearLayoutManager and replaces any previous adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    @Override
    public void showCommentMessage(DynamicUnreadBean.CommentMessageBean commentMessage) {
        this.commentMessage = commentMessage;

        // The popup is built only once; its hint is set again for each comment shown.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_dynamic_detail_comment_box, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppUtils.setupPopupWindow(popupWindow, this);
        }
        // Runs on every call so the hint and the send listener match the current comment. It also
        // points mActDynamicDetailCommentEt at the popup's EditText, so from here on that field no
        // longer means the bound layout view.
        initPopupView(popupView);

        // Toggles the keyboard for the popup's field, because the field was just reassigned.
        SystemUtils.toggleSoftKeyboard(mActDynamicDetailCommentEt);
        // However the popup is closed, this listener hides the keyboard and restores full window
        // opacity, undoing the 0.7 dim set below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemUtils.hideSoftKeyboardIfVisible(DynamicCommentActivity.this);
                AppUtils.setWindowAlpha(DynamicCommentActivity.this, 1.0f);
            }
        });
        popupWindow.showAtLocation(mActDynamicDetailEditRoot, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    @Override
    public void onCommentsEmpty() {
        // popupWindow stays null until a comment has been shown, so the check skips the dismiss
        // before then.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Clears the popup's field when the popup has been opened before, because initPopupView
        // reassigned this field.
        mActDynamicDetailCommentEt.setText("");
        showToast("回复成功");
    }

    /**
     * 初始化评论框
     */
    private void initPopupView(final View view) {
        mActDynamicDetailCommentEt = view.findViewById(R.id.popup_dynamic_detail_et);
        //回复
        if (commentMessage.actionCustomerId.equals(commentMessage.commentCustomerId)) {
            mActDynamicDetailCommentEt.setHint("回复: " + commentMessage.commentSpeName + "(发布者)");
        } else {
            mActDynamicDetailCommentEt.setHint("回复: " + DateTextUtils.maskName(commentMessage.commentNickName));
        }

        //发送
        view.findViewById(R.id.edit_send_btn).setOnClickListener(this::sendComment);
    }

    /**
     * 发送评论
     */
    void sendComment(View view) {
        String content = mActDynamicDetailCommentEt.getText().toString().trim();
        // Blank input after trimming only shows a toast, and the popup stays open.
        if (DateTextUtils.isBlank(content)) {
            showToast("请输入内容");
            return;
        }

        // With an opCommentId of "" and a commentId of "c1", the call becomes submitReply(content,
        // actionId, "c1", "c1", commentCustomerId); a non-blank opCommentId takes the fourth slot
        // instead.
        if (DateTextUtils.isBlank(commentMessage.opCommentId)) {
            presenter.submitReply(content, commentMessage.actionId, commentMessage.commentId, commentMessage.commentId,
                    commentMessage.commentCustomerId);
        } else {
            presenter.submitReply(content, commentMessage.actionId, commentMessage.commentId, commentMessage.opCommentId,
                    commentMessage.commentCustomerId);
        }

        // Dismissing fires the listener that restores opacity; the typed text is kept until
        // onCommentsEmpty clears it.
        popupWindow.dismiss();
        SystemUtils.hideSoftKeyboard(this);
    }

}
