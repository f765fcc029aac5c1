/*
 * Binds a text message: it renders the content with emoji into contentText, makes links clickable,
 * and sets a payment tip from the message's remote extension. Outgoing and incoming messages use
 * different layouts, but the rule that decides whether to show a price does not depend on
 * direction.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.emoji.EmojiUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class TextChatItem extends MessageItem{

    public TextChatItem(IMMessage imMessage, Context context) {
        super(imMessage , context);
    }

    @Override
    public void bindMessage(IMMessage message, String sendName) {
        super.bindMessage(message, sendName);
        bindExtras(message);
    }

    @Override
    public int getLayoutId() {
        return message.getDirect() == MsgDirectionEnum.Out ?
                R.layout.chat_item_send_text : R.layout.chat_item_receive_text;
    }

    private void bindExtras(IMMessage message) {
        String text = getContentText(message);
        // Emoji are rendered into the base class's contentText view using the UI kit's application
        // context.
        EmojiUtils.setEmojiText(NimUIKit.getContext(), contentText, text, 0);

        Map<String, Object> targetMap = message.getRemoteExtension();

        // Each extension value is cast to String, so a non-string value stored under one of these
        // keys throws ClassCastException.
        String isFrom = (String) targetMap.get("isFrom");
        String price = (String) targetMap.get("price");//价格
        String isPay = (String) targetMap.get("isPay");
        String specFlag = (String) targetMap.get("specFlag");

        boolean showPay = false;

        // Both branches apply the same test: a price is shown only when specFlag is "0", isPay is
        // "1" and price is not "0". A missing price counts as not "0".
        if (message.getDirect() == MsgDirectionEnum.Out) {
            if ( "0".equals(specFlag) && "1".equals(isPay) && !"0".equals(price)) {

                showPay = true;
            } else {
                showPay = false;
            }
        } else {
            if ( "0".equals(specFlag) && "1".equals(isPay) && !"0".equals(price)) {
                showPay = true;
            } else {
                showPay = false;
            }
        }

        // isFrom "1" or "2" clears the tip text but leaves it visible, and these values take
        // precedence over showPay.
        if ("1".equals(isFrom)) {
            sendPayTips.setText("");
        } else if ("2".equals(isFrom)) {
            sendPayTips.setText("");
        } else if (showPay) {
            // The sign follows the direction, so a price of "5" shows as "-5" on a sent message
            // and "+5" on a received one.
            if(message.getDirect() == MsgDirectionEnum.Out){
                sendPayTips.setText("-" + price + "");
            }else{
                sendPayTips.setText("+" + price + "");
            }
        } else {
            sendPayTips.setVisibility(View.GONE);
        }

        // Without LinkMovementMethod, links in contentText would not respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private String getContentText(IMMessage message) {
        return message.getContent();
    }
}
