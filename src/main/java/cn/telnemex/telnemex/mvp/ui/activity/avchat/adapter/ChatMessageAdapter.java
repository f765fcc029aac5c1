/*
 * Backs a ListView of in-call messages from its own copy of the message list; setData replaces
 * that copy and redraws the list. Each row reuses the recycled view when one is given. It shows
 * the sender's nick before the text, or, for a custom attachment, a line built from the gift's
 * name and price and worded by message direction.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.im.attachment.CustomAttachment;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.bean.GiftBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.dao.GiftDao;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** The in-call messages: sender nick and text, or a gift's name and price from the GIFT table, one row each. */
public class ChatMessageAdapter extends BaseAdapter {
    private final Activity activity;
    private final int layoutId;
    /**
     * A private copy, so changes to the caller's list do not show until setData is called.
     */
    private final List<IMMessage> data = new ArrayList<>();

    public ChatMessageAdapter(ListView listView, List<IMMessage> messages, int layoutId, Activity activity) {
        this.activity = activity;
        this.layoutId = layoutId;
        data.addAll(messages);
    }

    public void setData(List<IMMessage> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating one row per item. The text is rewritten below, so
        // nothing from the old row shows through.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(layoutId, parent, false);
        IMMessage message = data.get(position);
        String nick = message.getFromNick();
        // A null or empty nick drops the prefix and its full-width colon. For example, nick A with
        // text hi shows A：hi, and with no nick it shows hi.
        String text = message.getContent();
        if (message.getAttachment() instanceof CustomAttachment) {
            // For a gift row, the attachment's gift id is looked up in the GIFT table, and the
            // gift's name and price fill the string.
            GiftBean gift = new GiftDao(activity).getGift(((CustomAttachment) message.getAttachment()).getGiftId());
            // Incoming gifts use the received wording and outgoing ones the sent wording. For
            // example, a received gift formats chat_receive_male_tips with "name price".
            text = activity.getString(message.getDirect() == MsgDirectionEnum.In ? R.string.chat_receive_male_tips
                    : R.string.chat_send_pay_tips, gift.giftName + " " + gift.giftPrice);
        }
        ((TextView) view.findViewById(R.id.avchat_lv_item_content)).setText(
                (nick == null || nick.isEmpty() ? "" : nick + "：") + text);
        return view;
    }
}
