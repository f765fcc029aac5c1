/*
 * Shows a floating card with an expert's profile during a call, plus follow, report and close
 * controls. The constructor stores the call state, the profile data and the follow listener.
 * initData hides the report link when AVChatState says so, gives the follow listener to the follow
 * button and sets its state, then fills in the photo, name, area text and rating. A report tap
 * notifies the listener set by setReportListener and then closes the card.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SimpleFollowView;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.constant.AVChatState;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Describe: 专家信息浮窗口
 */
public class AVChatSpecInfoDialog extends SimpleDialogCallbacks {

    @BindView(R.id.dialog_avchat_follow_report)
    TextView mDialogAvchatFollowReport;
    @BindView(R.id.dialog_avchat_follow_close)
    ImageView mDialogAvchatFollowClose;
    @BindView(R.id.dialog_avchat_follow_icon)
    CircleImageView mDialogAvchatFollowIcon;
    @BindView(R.id.dialog_avchat_follow_nickname)
    TextView mDialogAvchatFollowNickname;
    @BindView(R.id.text_specialist_grade)
    TextView mTextSpecialistGrade;
    @BindView(R.id.dialog_avchat_follow_rating)
    RatingBar mDialogAvchatFollowRating;
    @BindView(R.id.dialog_avchat_follow_goodaera)
    TextView mDialogAvchatFollowGoodaera;
    @BindView(R.id.dialog_avchat_follow_btn)
    SimpleFollowView mDialogAvchatFollowBtn;
    @BindView(R.id.jmui_voice_container)
    LinearLayout mJmuiVoiceContainer;

    private SpecHomePageBean specHomePage;
    private AVChatState avChatState;
    private SimpleFollowView.FollowListener followListener;
    private OnSpecReportListener reportListener;

    public AVChatSpecInfoDialog(Context context, AVChatState avChatState, int margin,
                                SpecHomePageBean specHomePage, SimpleFollowView.FollowListener followListener) {
        // The margin goes to the base class unconverted, with no dp-to-pixel step.
        super(context, margin);
        this.avChatState = avChatState;
        this.specHomePage = specHomePage;
        this.followListener = followListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_avchat_specinfo;
    }

    @Override
    public void initData() {
        if (AVChatState.isReportHidden(this.avChatState)) {
            mDialogAvchatFollowReport.setVisibility(View.GONE);
        }
        mDialogAvchatFollowBtn.setOnFollowListener(followListener);
        // The button shows "followed" only when a profile is present and relationType is 1 or 2. A
        // null profile or any other value shows "not followed".
        mDialogAvchatFollowBtn.setFollow(specHomePage != null && (specHomePage.relationType == 1 ||
                specHomePage.relationType == 2));
        // Without a profile, the photo, name, area and rating keep their layout defaults. With
        // one, customerspecialist must be non-null, since each of the four lines below
        // dereferences it.
        if (specHomePage != null) {
            ImageLoader2.loadUserPhoto(specHomePage.customerspecialist.spePhoto, mDialogAvchatFollowIcon);
            mDialogAvchatFollowNickname.setText(specHomePage.customerspecialist.speName);
            // The area view shows a fixed label followed by antistopDt.
            mDialogAvchatFollowGoodaera.setText("擅长领域：" + specHomePage.customerspecialist.antistopDt);
            mDialogAvchatFollowRating.setRating(specHomePage.customerspecialist.nowSt);
        }
    }

    @OnClick({R.id.dialog_avchat_follow_report, R.id.dialog_avchat_follow_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_avchat_follow_report:
                //弹出举报窗口
                if (reportListener != null) {
                    // The listener runs before dismiss, so it can open the report dialog while
                    // this card is still showing. With no listener set, the card still closes.
                    reportListener.onReport();
                }
                dismiss();
                break;
            case R.id.dialog_avchat_follow_close:
                dismiss();
                break;
        }
    }

    public void setReportListener(OnSpecReportListener reportListener) {
        this.reportListener = reportListener;
    }

    public interface OnSpecReportListener {
        void onReport();
    }
}
