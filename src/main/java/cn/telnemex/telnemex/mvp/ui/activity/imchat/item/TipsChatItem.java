/*
 * Renders a system tip row whose message content is a JSON object with an integer "type". Type 1
 * shows a read notice that is worded by direction, type 2 shows a two-line safety notice on a
 * rounded background, and any other type hides both text views. A content string that fails to
 * parse, or any other exception, also hides both text views, while JSON without "type" leaves the
 * views as they are.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import cn.telnemex.telnemex.R;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class TipsChatItem extends MessageItem{

    public TipsChatItem(IMMessage imMessage, Context context) {
        super(imMessage, context);
    }

    @Override
    public void bindMessage(IMMessage message, String sendName) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(message.getContent());
            if (jsonObject.has("type")) {
                int type = jsonObject.getInt("type");
                // The container is looked up on every bind because both branches restyle its
                // background.
                LinearLayout ll_jmui_tips = (LinearLayout) itemView.findViewById(R.id.jmui_tips_container);
                if (type == 1) {//已读
                    // Type 1 resets the styling that type 2 applies, by setting a transparent
                    // container and recolouring both texts, so a reused row does not keep the
                    // safety-notice look.
                    sendTimeTipsText.setVisibility(View.VISIBLE);
                    recMoneyText.setVisibility(View.VISIBLE);
                    sendTimeTipsText.setBackground(context.getResources().getDrawable(R.drawable.shape_chat_date));
                    sendTimeTipsText.setTextColor(context.getResources().getColor(R.color.white));
                    recMoneyText.setBackgroundColor(Color.TRANSPARENT);
                    recMoneyText.setTextColor(context.getResources().getColor(R.color.warn_red));
                    ll_jmui_tips.setBackgroundColor(Color.TRANSPARENT);
                    // isInbound picks the wording for a message received from the other side
                    // versus one that the user sent.
                    if (isInbound()) {
                        sendTimeTipsText.setText(R.string.txt_chat_has_read);
                        recMoneyText.setText("");
                    } else {
                        sendTimeTipsText.setText(R.string.txt_chat_you_read);
                        recMoneyText.setText("");
                    }
                } else if (type == 2) {//安全提示
                    sendTimeTipsText.setVisibility(View.VISIBLE);
                    recMoneyText.setVisibility(View.VISIBLE);
                    // Type 2 puts the rounded background on the whole container instead of on
                    // sendTimeTipsText alone, as type 1 does.
                    ll_jmui_tips.setBackground(context.getResources().getDrawable(R.drawable.shape_chat_date));
                    sendTimeTipsText.setTextColor(context.getResources().getColor(R.color.official_color));
                    recMoneyText.setTextColor(context.getResources().getColor(R.color.white));
                    sendTimeTipsText.setText(R.string.txt_chat_safe_tips);
                    recMoneyText.setText(R.string.txt_chat_safe_zp);

                } else {
                    sendTimeTipsText.setVisibility(View.GONE);
                    recMoneyText.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            // Any exception, including invalid JSON or a non-integer "type", hides both texts so
            // no stale tip shows.
            e.printStackTrace();
            sendTimeTipsText.setVisibility(View.GONE);
            recMoneyText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_send_chat;
    }
}
