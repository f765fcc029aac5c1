/*
 * A chat row that binds nothing: its empty bindMessage skips the base-class binding, so it only
 * inflates the item_send_chat layout, which TipsChatItem also uses.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;

import cn.telnemex.telnemex.R;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class BlankChatItem extends MessageItem{

    public BlankChatItem(IMMessage imMessage, Context context) {
        super(imMessage, context);
    }

    @Override
    public void bindMessage(IMMessage message, String sendName) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_send_chat;
    }
}
