/*
 * Shows another user's profile, chosen by the customerId extra that start puts in the intent, and
 * lets the current user follow, set a remark name and note, report, blacklist or message that
 * user. initData reads the id, wires the follow control and listeners, then asks the presenter to
 * load the profile; the presenter answers through showConsult, which stores the ConsultBean read
 * by later actions. Until that callback consultBean is null, and each handler that reads it checks
 * for that. Relation state lives in consultBean.relationType: 1 or 2 count as followed, 3 as
 * blacklisted, and unfollowing stores 0. The bottom operation menu and the blacklist confirmation
 * are PopupWindows built on first use and then reused.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.FollowView;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.dialog.RemarkDialog;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.di.component.DaggerUserHomePageComponent;
import cn.telnemex.telnemex.di.module.UserHomePageModule;
import cn.telnemex.telnemex.mvp.contract.ConsultContract;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.UserHomePagePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.widgets.KeyboardHelper;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ConversationActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户主页
 */
public class UserHomePageActivity extends BaseActivity<UserHomePagePresenter> implements ConsultContract.ConsultView {

    /**
     * Root view that anchors both bottom popups and the follow control.
     */
    @BindView(R.id.act_user_homepage_root)
    View mParentView;
    @BindView(R.id.frag_spec_home_page_follow_btn)
    FollowView mFollowView;
    @BindView(R.id.act_user_home_page_icon)
    CircleImageView mActUserHomePageIcon;
    @BindView(R.id.act_user_homepage_remarkname)
    TextView mActUserHomepageRemarkname;
    @BindView(R.id.act_user_homepage_nickname)
    TextView mActUserHomepageNickname;
    @BindView(R.id.act_user_home_page_remark_btn)
    TextView mActUserHomePageRemarkBtn;
    @BindView(R.id.act_user_home_page_ratingbar)
    RatingBar mActUserHomePageRatingbar;
    @BindView(R.id.act_user_home_page_send_btn)
    TextView mActUserHomePageSendBtn;
    @BindView(R.id.act_user_home_page_remarkRecord)
    EditText mRemarkRecordEt;
    @BindView(R.id.act_user_home_page_edit_btn)
    TextView mActUserHomePageEditBtn;
    @BindView(R.id.titleview)
    TitleView mTitleView;

    /**
     * Built together with operationView on the first showOperationPopup; null until then.
     */
    private PopupWindow operationPopup;
    /**
     * Blacklist confirmation popup, built on the first showCancelFollowPopup and reused
     * afterwards.
     */
    private PopupWindow cancelFollowPopup;
    /**
     * Null until showConsult runs; the follow listeners also write relationType into it locally.
     */
    private ConsultBean consultBean;

    /**
     * Read from the intent in initData; getStringExtra gives null when the extra was not supplied.
     */
    private String customerId;
    /**
     * Also serves as the flag that the operation popup has already been built.
     */
    private View operationView;
    private boolean remarkEdited;

    /**
     * The "customerId" key here must match the one loadCustomerId reads back.
     */
    public static void start(Context context, String customerId) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    /**
     * Injects this activity's dependencies through a component built from the app component and a
     * module that holds this view.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserHomePageComponent.builder()
                .appComponent(appComponent)
                .userHomePageModule(new UserHomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_home_page;
    }

    @Override
    public boolean isSoftInputResize() {
        return false;
    }

    /**
     * loadCustomerId must come first because loadConsult is called with customerId in this same
     * method; the other steps only read it later, in callbacks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        loadCustomerId();
        initFollowView();
        bindListeners();
        presenter.loadConsult(customerId);
    }

    private void bindListeners() {

        mTitleView.setRightBtnClickListener(UserHomePageTitleListener.create(this));

        // On the keyboard's Done action the remark name is submitted with an empty record.
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        mActUserHomepageRemarkname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    remarkEdited=true;
                    presenter.submitConsult(getRemarkName(), "", customerId);
                }
                return false;
            }
        });

        // The edit button's label flips between "保存" and "编辑" as the keyboard shows and hides.
        // onEditClick compares against that label, so the visible text is the state that decides
        // whether the note is saved.
        KeyboardHelper.setKeyboardListener(this, new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {

                mActUserHomePageEditBtn.setText("保存");
                mActUserHomePageEditBtn.setTextColor(AppUtils.getColor(R.color.white));
                mActUserHomePageEditBtn.setBackgroundResource(R.drawable.blue_textbtn_solid_bg);


            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                mActUserHomePageEditBtn.setText("编辑");
                mActUserHomePageEditBtn.setTextColor(AppUtils.getColor(R.color.theme_color));
                mActUserHomePageEditBtn.setBackground(null);
            }
        });
    }

    final void onTitleRightClick(){
        showOperationPopup();
    }
    /**
     * Trimmed text of the note field, submitted as the remark record.
     */
    private String getRemarkRecord() {
        return mRemarkRecordEt.getText().toString().trim();
    }

    private String getRemarkName() {
        return mActUserHomepageRemarkname.getText().toString().trim();
    }
    /**
     * Only the first call inflates the layout and binds its buttons, so the blacklist option's
     * visibility is decided from consultBean at that moment and is not re-checked on later shows.
     */
    private void showOperationPopup() {

        if (operationView == null) {
            operationView = View.inflate(this, R.layout.popup_spec_operation,null);
            bindOperationButtons(operationView);

            operationPopup = new PopupWindow(operationView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            AppUtils.setupPopupWindow(operationPopup, this);
        }

        // show popup
        operationPopup.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);

        // Dims the activity window to 0.7 alpha behind the popup.
        AppUtils.setWindowAlpha(this, 0.7f);

    }

    private void bindOperationButtons(View popupView) {
        View shareView = popupView.findViewById(R.id.popup_operation_share);
        View reportView = popupView.findViewById(R.id.popup_operation_report);
        View blackView = popupView.findViewById(R.id.popup_operation_black);
        View cancelView = popupView.findViewById(R.id.popup_operation_cancel);

        // Share is hidden and report shown on every build of this menu.
        shareView.setVisibility(View.GONE);
        reportView.setVisibility(View.VISIBLE);

        // relationType 3 means already blacklisted, so the option is hidden; a null bean, before
        // data arrives, leaves it visible.
        if (consultBean!=null&&consultBean.relationType == 3){//已拉黑
            blackView.setVisibility(View.GONE);
        } else {//未拉黑
            blackView.setVisibility(View.VISIBLE);
        }

        reportView.setOnClickListener(UserHomePageReportClickListener.create(this));

        blackView.setOnClickListener(UserHomePageBlacklistClickListener.create(this));

        cancelView.setOnClickListener(UserHomePageCancelClickListener.create(this));
    }

    /**
     * Closes the menu first, then opens the report screen for this customer.
     */
    final void onReportClick(View target) {
        operationPopup.dismiss();
        ReportActivity.start(this, customerId,"0");
    }

    /**
     * Blacklisting does not act directly; it closes the menu and asks for confirmation in a second
     * popup.
     */
    final void onBlacklistClick(View target){
        operationPopup.dismiss();
        showCancelFollowPopup();
    }

    final void onOperationCancelClick(View target) {
        operationPopup.dismiss();
    }


    /**
     * Same lazy pattern as the operation popup: built once, shown at the bottom and dimmed on
     * every call.
     */
    private void showCancelFollowPopup() {
        if (cancelFollowPopup == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup_cancel_follow, null);
            bindCancelFollowButtons(popupView);

            cancelFollowPopup = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            AppUtils.setupPopupWindow(cancelFollowPopup, this);
        }

        cancelFollowPopup.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    private void bindCancelFollowButtons(View popupView) {
        TextView popupTitle = (TextView) popupView.findViewById(R.id.popup_title);
        TextView cancelFollowBtn = (TextView) popupView.findViewById(R.id.popup_cancel_follow);
        TextView cancelBtn = (TextView) popupView.findViewById(R.id.popup_cancel);


        // These texts are set here so the popup_cancel_follow layout works as a blacklist
        // confirmation.
        popupTitle.setText("拉黑后，你和咨询者不再看到彼此的动态消息");
        cancelFollowBtn.setText("确定拉黑");


        cancelBtn.setOnClickListener(UserHomePageCancelFollowCancelListener.create(this));

        cancelFollowBtn.setOnClickListener(UserHomePageBlacklistConfirmListener.create(this));
    }

    final void onCancelFollowCancelClick(View target){
        cancelFollowPopup.dismiss();
    }

    /**
     * Sends 3, the relationType that showConsult and the menu treat as blacklisted, then closes
     * the popup.
     */
    final void onBlacklistConfirmed(View target){
        presenter.confirmOrder(customerId,3);
        cancelFollowPopup.dismiss();
    }


    private void loadCustomerId(){
        customerId=getIntent().getStringExtra("customerId");
    }

    private void initFollowView() {
        mFollowView.setActivity(this);
        mFollowView.setFollowAnchored(false, mParentView);
        mFollowView.setOnFollowListener(new FollowView.OnFollowListener() {
            @Override
            public void onFollow() {
                // Updates the local relation before the request is sent; skipped while the data
                // has not loaded yet.
                if (consultBean != null) consultBean.relationType=1;
                // The second argument carries the new relation: 1 here, 0 in onUnfollow.
                presenter.cancelOrder(customerId ,1);
            }

            @Override
            public void onUnfollow() {
                if (consultBean != null) consultBean.relationType=0;
                presenter.cancelOrder(customerId ,0);
            }
        });
    }


    /**
     * Left empty; no loading indicator is shown for the profile request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A null message fails the precondition check before any snackbar is shown.
     */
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
     * Routes the three bound buttons; taps arriving before showConsult fill consultBean are
     * handled case by case below.
     */
    @OnClick({R.id.act_user_home_page_remark_btn, R.id.act_user_home_page_edit_btn, R.id.act_user_home_page_send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_user_home_page_remark_btn:
                // Before the data loads the remark button does nothing; after it, only relation 1
                // or 2 opens the dialog, and any other value shows an alert instead.
                if (consultBean!=null){
                    if (consultBean.relationType == 1||consultBean.relationType == 2){
                        showRemarkDialog();
                    }else {
                        new AlertDialog.Builder(this).setMessage("只有关注后才可以修改备注").setPositiveButton("确定",null).show();
                    }
                }
                break;
            case R.id.act_user_home_page_edit_btn:
                onEditClick();

                break;
            case R.id.act_user_home_page_send_btn:

                // The label set by showConsult picks the action: "发私信" opens the chat, and any
                // other label, such as "取消拉黑" for a blacklisted user, sends confirmOrder with 0.
                if (mActUserHomePageSendBtn.getText().toString().trim().equals("发私信")){
                    // Before the data has loaded, the chat opens without name and photo.
                    ConversationActivity.start(this, customerId, true, consultBean == null ? null : consultBean.nickName,
                            consultBean == null ? null : consultBean.photo);
                    // This page finishes once the chat screen has been started.
                    killMyself();
                }else {
                    presenter.confirmOrder(customerId,0);
                }


                break;
        }
    }

    /**
     * Saves only while the label reads "保存", that is, while the keyboard is shown. The stored
     * remark name is sent unchanged alongside the current trimmed note text.
     */
    private void onEditClick() {
        if (consultBean != null && mActUserHomePageEditBtn.getText().toString().trim().equals("保存")) {

            presenter.submitConsult(consultBean.remarkName, getRemarkRecord(), customerId);

        }
    }

    /**
     * A new dialog is created on each tap. On confirm a blank name is rejected with a toast and
     * nothing is submitted, and the dialog closes either way.
     */
    private void showRemarkDialog() {
        RemarkDialog remarkDialog = new RemarkDialog(this, getResources().getDimensionPixelOffset(R.dimen.dp_45));
        remarkDialog.setOnRechargeClickListener(new SimpleDialogCallbacks.OnRechargeClickListener() {
            @Override
            public void onRechargeClick() {
                String remarkName = remarkDialog.getRemark();
                if (isRemarkValid(remarkName)) {
                    presenter.submitConsult(remarkName, "", customerId);
                }
                remarkDialog.dismiss();
            }
        });

        remarkDialog.show();
    }

    /**
     * A name counts as valid unless DateTextUtils.isBlank reports it blank, in which case the user
     * is prompted.
     */
    private boolean isRemarkValid(String remarkName) {
        boolean isvalid=true;
        if (DateTextUtils.isBlank(remarkName)){
            showToast("请输入备注名");
            isvalid=false;
        }
        return isvalid;
    }

    /**
     * Dereferences consultBean without a null check, so the presenter must pass a loaded bean.
     */
    @Override
    public void showConsult(ConsultBean consultBean) {
        this.consultBean=consultBean;
        showUserInfo(consultBean);

        mActUserHomePageRatingbar.setRating(consultBean.nowSt);
        ImageLoader2.loadUserPhoto(consultBean.photo,mActUserHomePageIcon);

        // A blank stored record keeps whatever text the note field already holds.
        if (!DateTextUtils.isBlank(consultBean.remarkRecord))
            mRemarkRecordEt.setText(consultBean.remarkRecord);
        // Only ever sets follow to true; any other relation leaves the follow control as it
        // already was.
        if (consultBean.relationType==1||consultBean.relationType==2){
            mFollowView.setFollow(true);
        }

        if (this.consultBean.relationType==3){
            mActUserHomePageSendBtn.setText("取消拉黑");
        }else {
            mActUserHomePageSendBtn.setText("发私信");
        }
    }

    /**
     * With no remark name, the masked nickname takes the main name slot, the nickname line is
     * hidden and the button reads "设置备注". With a remark name, it is shown as the main name and the
     * masked nickname follows in parentheses.
     */
    private void showUserInfo(ConsultBean consultBean) {
        if (DateTextUtils.isBlank(consultBean.remarkName)){
            mActUserHomepageRemarkname.setText(DateTextUtils.maskName(consultBean.nickName));
            mActUserHomepageNickname.setVisibility(View.GONE);
            mActUserHomePageRemarkBtn.setText("设置备注");
        }else {
            mActUserHomepageRemarkname.setText(consultBean.remarkName);
            mActUserHomepageNickname.setText("(" + DateTextUtils.maskName(consultBean.nickName) + ")");
        }

    }
}
