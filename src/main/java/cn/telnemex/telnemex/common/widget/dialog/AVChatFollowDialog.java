/*
 * Dialog with a consult's photo, name and remark and a follow button. initView fills the bound
 * views from the ConsultBean, hides the report link when AVChatState.isReportHidden says so, and
 * hands the follow listener to the button. Report and close taps both end in dismiss, the report
 * tap first notifying the OnReportListener.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.SimpleFollowView;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.constant.AVChatState;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 视频聊天关注对话框
 */

public class AVChatFollowDialog extends SimpleDialogCallbacks {

    @BindView(R.id.dialog_avchat_follow_report)
    TextView mDialogAvchatFollowReport;
    @BindView(R.id.dialog_avchat_follow_close)
    ImageView mDialogAvchatFollowClose;
    @BindView(R.id.dialog_avchat_follow_icon)
    CircleImageView mDialogAvchatFollowIcon;
    @BindView(R.id.dialog_avchat_follow_nickname)
    TextView mDialogAvchatFollowNickname;
    @BindView(R.id.dialog_avchat_follow_goodaera)
    TextView mDialogAvchatFollowGoodaera;
    @BindView(R.id.dialog_avchat_follow_btn)
    SimpleFollowView mDialogAvchatFollowBtn;
    @BindView(R.id.jmui_voice_container)
    LinearLayout mJmuiVoiceContainer;
    /**
     * Read only by initView to decide whether the report link is shown.
     */
    private AVChatState callback;
    private ConsultBean consult;
    private OnReportListener reportListener;
    private SimpleFollowView.FollowListener followListener;

    public AVChatFollowDialog(Context context, AVChatState state, int tyleResId, ConsultBean consult, SimpleFollowView.FollowListener followListener) {
        super(context, tyleResId);
        this.callback = state;
        this.consult = consult;
        this.followListener = followListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_avchat_follow;
    }

    @Override
    public void initView() {
        if (AVChatState.isReportHidden(callback)) {
            mDialogAvchatFollowReport.setVisibility(View.GONE);
        }
        mDialogAvchatFollowBtn.setOnFollowListener(followListener);

        // relationType 1 or 2 shows the button as followed and any other value as not followed;
        // with a null consult the button keeps its default state.
        if (consult != null) {
            mDialogAvchatFollowBtn.setFollow(consult.relationType == 1 || consult.relationType == 2);
        }

        if (consult != null) {
            ImageLoader2.loadUserPhoto(consult.photo, mDialogAvchatFollowIcon);
            // A remark name wins over the nickname and is shown unmasked; only the nickname goes
            // through maskName.
            if (!DateTextUtils.isBlank(consult.remarkName)) {
                mDialogAvchatFollowNickname.setText(consult.remarkName);
            } else {
                mDialogAvchatFollowNickname.setText(DateTextUtils.maskName(consult.nickName));
            }
            // remarkRecord is concatenated as is, so a null value would display as the text null.
            mDialogAvchatFollowGoodaera.setText("备注信息：" + consult.remarkRecord);
        }
    }

    @OnClick({R.id.dialog_avchat_follow_report, R.id.dialog_avchat_follow_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_avchat_follow_report:
                // The listener is optional and the dialog closes either way; setReportListener
                // must run before the tap for it to be notified.
                if (reportListener != null) reportListener.onReport();
                dismiss();
                break;
            case R.id.dialog_avchat_follow_close:
                dismiss();
                break;
        }
    }

    public void setReportListener(OnReportListener reportListener) {
        this.reportListener = reportListener;
    }

    public interface OnReportListener {
        void onReport();
    }
}
