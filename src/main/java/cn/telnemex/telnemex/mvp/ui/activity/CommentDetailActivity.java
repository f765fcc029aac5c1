/*
 * Shows one comment with its replies and lets the user answer either the comment or one of its
 * replies in a bottom popup, keeping an unsent draft for each target. start passes the comment and
 * its post as serializable extras. initData reads them and asks the presenter for replies, and
 * setPresenter receives the list adapter and attaches the list plus a header for the comment.
 * isCommenting picks the target: the bottom bar sets it to true, while showDynamicReply sets it to
 * false and stores the tapped reply. restoreDraft, saveDraft, currentCommentId and
 * currentCustomerId all branch on it. Sending hands the text to the presenter and closes the
 * popup, whose dismiss listener then stores or clears the draft.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.image.CircleSpecImageView;
import cn.telnemex.telnemex.di.DaggerCommentDetailComponent;
import cn.telnemex.telnemex.di.module.CommentDetailModule;
import cn.telnemex.telnemex.mvp.adapter.CommentDetailAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicReplyContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicCommentBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;
import cn.telnemex.telnemex.mvp.presenter.CommentDetailPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;

/**
 * 回复详情
 *
 */
public class CommentDetailActivity extends BaseActivity<CommentDetailPresenter> implements DynamicReplyContract.DynamicReplyView {

    @BindView(R.id.act_comment_detail_title)
    TitleView mTitleView;
    @BindView(R.id.act_comment_detail_recyclerview)
    RecyclerView mActCommentDetailRecyclerview;

    @BindView(R.id.act_comment_detail_root)
    LinearLayout mActCommentDetailRoot;
    /**
     * The comment shown in the header; its ids go into every load and send.
     */
    private DynamicCommentBean commentBean;
    /**
     * popupWindow and popupView are created on the first showReplyBox and reused afterwards.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Reply picked through showDynamicReply; read only while isCommenting is false.
     */
    private DynamicReplyBean replyBean;
    /**
     * The popup's input field, rebound on every showReplyBox.
     */
    private EditText et;
    /**
     * true answers the header comment, false answers replyBean; draft keys and target ids follow
     * it.
     */
    private boolean isCommenting = true;
    private String hint;
    @BindView(R.id.act_comment_detail_reply_rl)
    RelativeLayout mReplyRl;
    /**
     * Set by sendReply and reset on each open; when it is true at dismiss, the target's draft is
     * emptied.
     */
    private boolean isReplied;
    /**
     * Unsent text for each target, keyed by the target's comment id as a string.
     */
    private HashMap<String, String> draftMap;
    @BindView(R.id.act_comment_detail_reply_tv)
    TextView mActCommentReplyTv;
    /**
     * The post this comment belongs to; its customerId marks the publisher in names and hints.
     */
    private ActionBean actionBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentDetailComponent
                .builder()
                .initialize(appComponent)
                .commentDetailModule(new CommentDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_detail;
    }


    /**
     * Both beans travel as extras and are read back with getSerializableExtra.
     */
    public static void start(Context context, DynamicCommentBean commentBean, ActionBean actionBean) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("dynamicCommentBean", commentBean);
        intent.putExtra("actionBean", actionBean);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created first, because the reply box reads and writes it.
        draftMap = new HashMap<>();
        loadIntentData();
        initViews();
        initState();
        // The ids are turned into strings before the presenter loads replies for this comment.
        presenter.loadReplies(true, 1, ""+commentBean.actionId, ""+commentBean.commentId,actionBean);
    }

    @Override
    protected boolean isSoftInputResize() {
        return false;
    }

    private void initState() {

    }

    private void initViews() {

    }

    private void loadIntentData() {
        commentBean = (DynamicCommentBean) getIntent().getSerializableExtra("dynamicCommentBean");
        actionBean = (ActionBean) getIntent().getSerializableExtra("actionBean");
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

    /**
     * Attaches the list only while it lacks an adapter or a layout manager, so later calls keep
     * the existing list and add no second header.
     */
    @Override
    public void setPresenter(CommentDetailAdapter adapter) {
        if (mActCommentDetailRecyclerview.getAdapter() == null || mActCommentDetailRecyclerview.getLayoutManager() == null) {
            mActCommentDetailRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mActCommentDetailRecyclerview.setAdapter(adapter);
            View headerView = View.inflate(this, R.layout.header_comment_detail, null);
            initHeaderView(headerView);
            adapter.addHeaderView(headerView);
        }
    }

    private void initHeaderView(View headerView) {
        View lookDynamicView = headerView.findViewById(R.id.header_comment_detail_lookdynamic);
        CircleSpecImageView icon = (CircleSpecImageView) headerView.findViewById(R.id.item_comment_detail_icon);
        TextView nickName = (TextView) headerView.findViewById(R.id.item_comment_detail_reply_nickname);
        TextView time = (TextView) headerView.findViewById(R.id.item_comment_detail_time);
        TextView content = (TextView) headerView.findViewById(R.id.item_comment_detail_content);

        // When the commenter is the post's publisher, the name gets a suffix that is styled
        // separately. The spans run from the end of launchNickName to the end of the text, so
        // "Ann" gives "Ann(发布者)" with only characters 3 to 8 colored and scaled to 0.8.
        if (commentBean.customerId.equals(actionBean.customerId)) {
            String actionNickname = actionBean.launchNickName + "(发布者)";
            SpannableString spannableString = new SpannableString(actionNickname);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.theme_color));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            spannableString.setSpan(colorSpan, actionBean.launchNickName.length(), actionNickname.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(sizeSpan, actionBean.launchNickName.length(), actionNickname.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            nickName.setText(spannableString);
            icon.setAvatar(actionBean.photo, true);
        }else {
            // Other commenters show their own photo and a name passed through
            // DateTextUtils.maskName.
            icon.setAvatar(commentBean.commentPhoto, false);
            nickName.setText(DateTextUtils.maskName(commentBean.commentNickName));
        }

        time.setText(DateTextUtils.formatDateTime(commentBean.commentTime));
        content.setText(commentBean.commentContent);
        // The header link opens the post's detail screen and closes this one.
        lookDynamicView.setOnClickListener(this::openDynamicDetail);
    }

    final void openDynamicDetail(View view){
        DynamicDetailActivity.start(this, actionBean);
        killMyself();
    }

    /**
     * Switches to reply-to-reply mode before showReplyBox, so the draft and hint match the tapped
     * reply. Its author is labelled as publisher when that author owns the post.
     */
    @Override
    public void showDynamicReply(DynamicReplyBean bean) {
        this.replyBean = bean;
        isCommenting = false;
        if (bean.customerIdComment.equals(actionBean.customerId)) {
            showReplyBox(actionBean.launchNickName + "(发布者)");
        }else {
            showReplyBox(DateTextUtils.maskName(replyBean.replyNickName));
        }
    }

    /**
     * Also runs on every dismiss, after saveDraft, so the field starts empty for the next target.
     */
    @Override
    public void onReplySuccess() {
        et.setText("");
    }

    /**
     * Resets isReplied, loads the target's draft and creates the popup once. It then sets the hint
     * and send button, hides the bottom bar, shows the popup at the bottom of the root and dims
     * the window to 0.7.
     */
    private void showReplyBox(String hint) {
        isReplied = false;
        restoreDraft();
        this.hint = hint;
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_dynamic_detail_comment_box, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppUtils.setupPopupWindow(popupWindow, this);
        }
        setupPopupInput(popupView);

        // 显示软键盘
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemUtils.toggleSoftKeyboard(et);
            }

        }, 200);
        // Replaced on each show. Order matters: the draft is saved before onReplySuccess empties
        // the field, and a sent reply then overwrites that draft with an empty string. For
        // example, sending "ok" saves "ok" and then stores an empty string under the same key,
        // while cancelling keeps "ok".
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemUtils.hideSoftKeyboardIfVisible(CommentDetailActivity.this);
                AppUtils.setWindowAlpha(CommentDetailActivity.this, 1);

                saveDraft();
                onReplySuccess();
                if (isReplied) {
                    draftMap.put(currentCommentId(), "");
                }

                //延迟重新显示底部回复栏
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mReplyRl.setVisibility(View.VISIBLE);
                    }
                }, 350);
            }
        });
        mReplyRl.setVisibility(View.INVISIBLE);
        popupWindow.showAtLocation(mActCommentDetailRoot, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    /**
     * A blank draft leaves the field as it is; otherwise the text is restored with the cursor at
     * its end.
     */
    private void restoreDraft() {
        String draft;
        if (isCommenting) {
            draft = draftMap.get("" + commentBean.commentId);
        } else {
            draft = draftMap.get("" + replyBean.commentId);
        }
        if (!DateTextUtils.isBlank(draft)) {
            et.setText(draft);
            et.setSelection(draft.length());
        }
    }

    /**
     * Stores the trimmed text even when it is blank, replacing any earlier draft for this target.
     */
    private void saveDraft() {
        if (isCommenting) {
            draftMap.put("" + commentBean.commentId, readReplyText());
        } else {
            draftMap.put("" + replyBean.commentId, readReplyText());
        }
    }

    private void setupPopupInput(View view) {
        et = (EditText) view.findViewById(R.id.popup_dynamic_detail_et);
        et.setHint("回复：" + hint);
        view.findViewById(R.id.edit_send_btn).setOnClickListener(this::sendReply);
    }

    /**
     * isReplied is set and the text is read before dismiss, because the dismiss listener checks
     * the flag and clears the field. The call sends the header comment's ids together with the
     * current target's customer id and comment id.
     */
    final void sendReply(View view){
        isReplied = true;
        presenter.sendReply(readReplyText(), commentBean.commentId, commentBean.actionId, currentCustomerId(), currentCommentId());
        popupWindow.dismiss();
        SystemUtils.hideSoftKeyboard(this);
    }

    /**
     * Closes the reply box unsent; its dismiss listener keeps the typed text as the draft.
     */
    final void onCancelClick(View view) {
        popupWindow.dismiss();
    }

    /**
     * Leading and trailing whitespace is dropped from both sent and saved text.
     */
    private String readReplyText() {
        return et.getText().toString().trim();
    }

    /**
     * The bottom bar answers the header comment, with a hint showing the publisher label or the
     * masked commenter name.
     */
    @OnClick(R.id.act_comment_detail_reply_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_comment_detail_reply_tv:
                isCommenting = true;
                if (commentBean.customerId.equals(actionBean.customerId)) {
                    showReplyBox(actionBean.launchNickName + "(发布者)");
                }else {
                    showReplyBox(DateTextUtils.maskName(commentBean.commentNickName));
                }
                break;
        }
    }

    /**
     * Gives the same key strings as saveDraft and restoreDraft, so clearing after a send hits the
     * draft that was just saved.
     */
    private String currentCommentId() {
        return isCommenting ? "" + commentBean.commentId : replyBean.commentId;
    }

    /**
     * Whose comment is being answered: the header commenter, or replyBean's customerIdComment.
     */
    private String currentCustomerId() {
        return isCommenting ? commentBean.customerId : replyBean.customerIdComment;
    }
}
