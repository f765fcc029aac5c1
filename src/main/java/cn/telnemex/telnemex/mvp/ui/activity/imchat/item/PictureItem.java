/*
 * Image message row built on MediaChatItem, choosing the send or receive image layout by
 * direction. For incoming messages it overlays a percentage while the attachment transfers and
 * calls bindMedia once the transfer is done. A tap opens the full picture viewer.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.WatchMessagePictureActivity;

import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 图片消息项
 */
public class PictureItem extends MediaChatItem {

    public PictureItem(IMMessage message, Context context) {
        super(message, context);
    }

    @Override
    public int getLayoutId() {
        return message.getDirect() == MsgDirectionEnum.Out ? R.layout.chat_item_send_image :R.layout.chat_item_receive_image;
    }

    @Override
    public void bindMessage(IMMessage message,String sessionId) {
        super.bindMessage(message,sessionId);
    }

    // 覆写这个方法以支持进度更新
    @Override
    protected void onAttachStatusChanged() {
        super.onAttachStatusChanged();

        // The adapter's progress is a fraction. A progress of 0.456 becomes (int) 45.6 = 45 and
        // shows as "45%".
        int percent;
        if (message.getAttachStatus() == AttachStatusEnum.transferring) {
            progressText.setVisibility(View.VISIBLE);
            percent = (int) (getController().getProgress(message) * 100);
            progressText.setText(percent + "%");
        } else if (message.getAttachStatus() == AttachStatusEnum.transferred) {
            // Binding media only after the transfer completes means the image is drawn once the
            // file has arrived.
            bindMedia(message);
            // reset progress
            progressText.setVisibility(View.GONE);
        } else {
            progressText.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // A lighter refresh than the base class. It updates only the send state or transfer state,
        // without rebinding avatar, time or listeners.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            updateSendStatus();
        } else {
            onAttachStatusChanged();
        }
    }


    @Override
    protected void onContentClick() {
        WatchMessagePictureActivity.start(context, message);//查看大图
    }

    @Override
    protected String resolveLocalPath(String url) {
        // The url is returned unchanged as the local path.
        return url;
    }
}
