/*
 * Options dialog with voice-change and camera-off switches and a tip line. initView wires cancel
 * and confirm and hides the camera row for chatType 7. showPriceTip then writes either the time
 * left from remainSeconds or the start price from an OrderSetBean, and callers read the two
 * switches when confirm fires.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;

/**
 * 视频聊天选择变声和关闭视频等操作界面
 */

public class AVChatPrivacyDialog extends SimpleDialogCallbacks {
    @BindView(R.id.dialog_change_voice_cb)
    Switch mDialogChangeVoiceCb;
    @BindView(R.id.dialog_close_camera_cb)
    Switch mDialogCloseCameraCb;
    @BindView(R.id.dialog_price_tv)
    TextView mDialogPriceTv;
    @BindView(R.id.dialog_avchat_privacy_closecam_ll)
    LinearLayout mDialogAvchatPrivacyClosecamLl;
    private int chatType;
    private int remainSeconds;
    private OnRechargeClickListener onRechargeClickListener;

    public AVChatPrivacyDialog(Context context, int tyleResId,int chatType, int seconds) {
        super(context, tyleResId);
        this.chatType = chatType;
        this.remainSeconds = seconds;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_avchat_privacy;
    }

    /**
     * 取消 closes the dialog; 确定 (start the call) is handed to the listener.
     */
    public void setOnRechargeClickListener(OnRechargeClickListener listener) {
        this.onRechargeClickListener = listener;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        // Confirm does not dismiss, so the listener decides whether the dialog closes.
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if (onRechargeClickListener != null) onRechargeClickListener.onRechargeClick();
        });
        // 7: 语音咨询，不显示关闭摄像头选项
        if (chatType == 7) {
            mDialogAvchatPrivacyClosecamLl.setVisibility(View.GONE);
        }
    }

    public void showPriceTip(OrderSetBean setBean) {
        // Minutes and seconds come from integer division: 125 gives 2分5秒, while 45 gives only 45秒
        // because min is 0.
        if (remainSeconds > 0) {
            int min = remainSeconds / 60;
            int sec = remainSeconds % 60;
            if (min > 0) {
                mDialogPriceTv.setText("[恢复咨询]你上次的剩余咨询时长为" + min + "分" + sec + "秒");
            } else {
                mDialogPriceTv.setText("[恢复咨询]你上次的剩余咨询时长为" + sec + "秒");
            }
            mDialogPriceTv.setTextColor(AppUtils.getColor(R.color.theme_red));
        } else {
            //显示价格提示
            if (chatType == 6) {
                // chatType 6 uses the video fields and any other type the audio ones. Start time
                // is divided by 60 with truncation, so 90 reads as 1 minute, and setBean is read
                // only in this branch.
                mDialogPriceTv.setText("本次视频咨询时长" + setBean.vedioStartTime / 60 + "分钟，咨询\n费用" + setBean.vedioStartPrice + "聊币！");
            } else {
                mDialogPriceTv.setText("本次语音咨询时长" + setBean.audioStartTime / 60 + "分钟，咨询\n费用" + setBean.audioStartPrice + "聊币！");
            }
        }
    }

    /**
     * Both getters read the switches at call time, so they reflect whatever the user set before
     * confirming.
     */
    public boolean isVoiceChangeEnabled(){
        return mDialogChangeVoiceCb.isChecked();
    }

    public boolean isCloseCameraEnabled() {
        return mDialogCloseCameraCb.isChecked();
    }

}
