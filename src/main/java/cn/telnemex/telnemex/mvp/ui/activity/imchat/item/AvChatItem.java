/*
 * Renders an audio or video call record in the chat list. It picks a sent or received layout by
 * message direction, then fills in the call duration text and a call-type icon from the message's
 * call attachment.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;

import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AvChatItem extends MessageItem {

    public AvChatItem(IMMessage message, Context context) {
        super(message, context);
    }

    @Override
    public int getLayoutId() {
        return message.getDirect() == MsgDirectionEnum.Out ? R.layout.chat_item_send_av
                : R.layout.chat_item_receive_av;
    }

    @Override
    public void bindMessage(IMMessage message, String toAccid) {
        // Base binding runs first, then the call-specific text, tips and icon are set.
        super.bindMessage(message, toAccid);
        showCallInfo(message);
    }

    /**
     * 通话时长,接听状态
     *
     * @param message
     */
    private void showCallInfo(IMMessage message) {
        // Expects the attachment to be an AVChatAttachment; any other attachment type fails this
        // cast.
        AVChatAttachment attachData = (AVChatAttachment) message.getAttachment();
        attachData.getState();
        String stamp = TimeUtil.secToTime(attachData.getDuration());
        // A formatted duration equal to the zero-time string means the call never connected: an
        // incoming call shows the missed-call text, an outgoing one the busy text.
        if (AppUtils.getString(R.string.time_zero).equals(stamp)) {
            if (message.getDirect() == MsgDirectionEnum.In)//未接通，直接挂断
                avChatLengthText.setText(AppUtils.getString(R.string.im_avchat_misscall));
            else//对方已取消通话
                avChatLengthText.setText(AppUtils.getString(R.string.im_avchat_busy));
        } else {
            avChatLengthText.setText(stamp);
        }
        // Hidden only when the view exists; a null view is skipped.
        if (sendPayTips != null) {
            sendPayTips.setVisibility(View.GONE);
        }
        // Any non-video type takes the voice icons; each type has separate incoming and outgoing
        // drawables.
        if (attachData.getType() == AVChatType.VIDEO) {
            if (message.getDirect() == MsgDirectionEnum.In) {
                avChatIcon.setImageResource(R.drawable.common_icon_video_a);
            } else {
                avChatIcon.setImageResource(R.drawable.common_icon_video_w);
            }
        } else {
            if (message.getDirect() == MsgDirectionEnum.In) {
                avChatIcon.setImageResource(R.drawable.common_icon_voice_a);
            } else {
                avChatIcon.setImageResource(R.drawable.common_icon_voice_w);
            }
        }
    }
}
