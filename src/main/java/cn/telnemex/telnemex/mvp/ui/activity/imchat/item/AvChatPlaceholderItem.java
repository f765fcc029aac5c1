/*
 * Chat row for share-attachment messages: it only picks the send or receive av layout by message
 * direction and binds nothing.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;

import cn.telnemex.telnemex.R;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public  class AvChatPlaceholderItem extends MessageItem{
    public AvChatPlaceholderItem(IMMessage message, Context context) {
        super(message, context);
    }

    /*****************************填充布局*****************************/
    public int getLayoutId() {
        return message.getDirect() == MsgDirectionEnum.Out ? R.layout.chat_item_send_av : R.layout.chat_item_receive_av;
    }
    /**
     * Overrides bindMessage without calling super. Avatar, send status, send time and the click
     * handlers are therefore never bound for this row.
     */
    @Override
    public void bindMessage(IMMessage message, String sessionId) {

    }


}
