/*
 * Backs a chat message ListView. It builds one row per IMMessage in a shared list and keeps
 * per-message display state in sets and maps keyed by message UUID. addMessages and markTimeItems
 * decide which messages show a timestamp by walking forward from an anchor message. removeMessage
 * deletes a message by identity, and updateTimeAfterRemove hands a removed timestamp to a
 * neighbouring message. getView builds or reuses rows through MessageItemFactory, gives each item
 * this adapter via setController, binds the message and tracks rows that listen to scroll state;
 * reclaimView drops them again.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;

import cn.telnemex.telnemex.R;

import cn.telnemex.telnemex.mvp.ui.activity.imchat.item.MessageItem;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.item.MessageItemFactory;

import com.netease.nim.uikit.common.adapter.IScrollStateListener;
import com.netease.nim.uikit.common.adapter.IViewReclaimer;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息列表界面适配器，负责消息列表的显示等。
 */
public class ChatAdapter extends BaseAdapter implements IViewReclaimer {

    /**
     * 消息适配器监听器.
     */
    public interface MessageAdapterListener {
        boolean onItemLongClick(View contentView, View itemView, IMMessage message);

        void onResend(IMMessage message);

        void onMessageLongClick(MessageItem messageItem, IMMessage message);

        void onImageClick(boolean isIn, String image);
    }

    /**
     * Held by reference, not copied, so the caller and the adapter see the same list;
     * removeMessage changes it directly.
     */
    private List<IMMessage> messages;                   // 消息队列
    private Map<String, Float> progressByUuid;          // 需要显示进度的消息的Uuid集合
    /**
     * Anchor used by markTimeItems when init is false.
     */
    private IMMessage lastTimeMessage;                  // 最后一条时间戳
    private Set<String> pendingUuids;                   // 需要显示状态的消息的Uuid的集合
    /**
     * Membership here is exactly what isTimeShown and shouldShowSendTime report.
     */
    private Set<String> timeUuids;                      // 需要显示时间的的消息的Uuid的集合

    private String playingId;

    private Context context;

    private MessageAdapterListener listener;            // 消息列表监听器

    /**
     * Bound rows that implement IScrollStateListener; being a set, rebinding the same recycled row
     * adds it only once.
     */
    private HashSet<IScrollStateListener> scrollListeners;

    public ChatAdapter(Context context, List<IMMessage> messages) {
        this.context = context;
        this.messages = messages;
        init();
    }

    private void init() {
        // All state starts empty, so every message starts at progress 0 with no time shown.
        progressByUuid = new HashMap<>();
        timeUuids = new HashSet<>();
        pendingUuids = new HashSet<>();
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.jmui_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);


        scrollListeners = new HashSet<>();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    /**
     * Returns the live list, typed as Object.
     */
    public Object getMessages(){
        return messages;
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage message = messages.get(position);
        // getView relies on this type so that a recycled convertView already holds a MessageItem
        // of the matching kind.
        return MessageItemFactory.getItemType(message);
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every getItemViewType result to lie in 0 to 29, so
        // MessageItemFactory.getItemType must stay below this count.
        return 30;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when earlier messages are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IMMessage message = messages.get(position);

        // 构造消息的显示item
        MessageItem messageItem;
        // For a new row, the factory picks the item by message type; storing the item as the
        // view's tag lets later reuse recover it.
        if (convertView == null) {
            messageItem = MessageItemFactory.create(message, context);
            messageItem.setController(this);
            convertView = messageItem.createView(context);
            convertView.setTag(messageItem);
        } else {
            messageItem = (MessageItem) convertView.getTag();
        }
        // 绑定到对应的消息
        messageItem.bindMessage(message, playingId);

        // Added on every bind; reclaimView removes it again.
        if (messageItem instanceof IScrollStateListener) {
            scrollListeners.add((IScrollStateListener) messageItem);
        }
        return convertView;
    }

    /**
     * 获取进度
     */
    public float getProgress(IMMessage message) {
        Float progress = progressByUuid.get(message.getUuid());
        // A message never passed to updateProgress reports 0; a later update with the same UUID
        // overwrites the old value.
        return progress == null ? 0 : progress;
    }

    /**
     * 设置进度
     */
    public void updateProgress(IMMessage message, float progress) {
        progressByUuid.put(message.getUuid(), progress);
    }

    /**
     * With init, the walk starts with no anchor, so the first non-notification message shows its
     * time; otherwise it continues from lastTimeMessage. preMessage moves only to messages that
     * end up showing a time, so each gap is measured from the last shown timestamp, not from the
     * previous message. The final anchor is stored only when reload is true.
     */
    public void markTimeItems(List<IMMessage> items, boolean init, boolean reload) {
        IMMessage preMessage = init ? null : lastTimeMessage;
        for (IMMessage cur : items) {
            if (updateTimeFlag(cur, preMessage)) {
                preMessage = cur;
            }
        }
        if (reload) {
            lastTimeMessage = preMessage;
        }
    }

    /**
     * 时间的显示与隐藏规则如下：
     * 1、第一条消息显示时间；
     * 2、cur.getTime() - anchor.getTime() >= 5 min显示时间；
     * 3、不与上一条消息发送时间相关；
     */
    private boolean updateTimeFlag(IMMessage cur, IMMessage anchor) {
        boolean update = false;

        if (isNotification(cur)) {
            // 聊天室消息和通知消息不显示时间
            setTimeShown(cur, false);
        } else if (anchor == null) {
            setTimeShown(cur, true);
            update = true;
        } else {
            // Times are in milliseconds, so 300 * 1000 is five minutes. With the anchor at
            // 1,000,000, a message at 1,000,000 shows its time, one at 1,200,000 (gap 200,000)
            // hides it, and one at 1,300,000 (gap 300,000) shows it and becomes the next anchor. A
            // message older than the anchor gives a negative gap and hides its time.
            long preTime = anchor.getTime();

            if (cur.getTime() - preTime == 0) {
                setTimeShown(cur, true);
                // Only this branch also records cur as lastTimeMessage, even when markTimeItems is
                // not reloading.
                lastTimeMessage = cur;
                update = true;
            } else if (cur.getTime() - preTime < 300 * 1000) { // 以最后一条消息发送时间的5分钟之后的第一条消息显示时间
                setTimeShown(cur, false);
            } else {
                setTimeShown(cur, true);
                update = true;
            }
        }

        // True tells markTimeItems to use cur as the next anchor.
        return update;
    }

    /**
     * add and remove on a set make repeated calls harmless.
     */
    private void setTimeShown(IMMessage item, boolean isShown) {
        if (isShown) {
            timeUuids.add(item.getUuid());
        } else {
            timeUuids.remove(item.getUuid());
        }
    }

    /**
     * Marks the times of messages just added to the list (see markTimeItems) and redraws it.
     */
    public void addMessages(List<IMMessage> items, boolean init, boolean reload) {
        // The time flags are set before notifyDataSetChanged, so the redraw already sees them.
        markTimeItems(items, init, reload);
        notifyDataSetChanged();
    }

    public boolean shouldShowSendTime(IMMessage item) {
        return isTimeShown(item);
    }

    public boolean isTimeShown(IMMessage item) {
        return timeUuids.contains(item.getUuid());
    }

    /**
     * 当消息条目被删除后，时间戳要进行更新。以保证时间戳在列表中正确显示。
     * 1、需要清理被删除Item的戳记录；
     * 2、如果被删除的Item显示了时间戳，需要将其下一项（已是末尾时为上一项）设置显示时间戳，聊天室消息和通知消息除外；
     * 3、如有必要，将 lastTimeMessage 更新为 adapter中的新的最后一条显示着时间戳的消息；
     * 4、如果Adapter中Item为0，则将 lastTimeMessage 置空。
     */
    private void updateTimeAfterRemove(IMMessage item, int idx) {
        // 记录被删除Item的时间显示状态
        if (isTimeShown(item)) {
            // Called after the list has shrunk, so getCount is the new size and idx points at the
            // message that followed the removed one.
            setTimeShown(item, false);
            // 设置新的显示时间戳的Item
            if (getCount() > 0) {
                // Example: removing index 2 of 5 leaves 4 items, and target is the new index 2;
                // removing index 4 of 5 makes idx equal getCount, so index 3, the previous
                // message, is used.
                IMMessage target = idx == getCount() ? (IMMessage) getItem(idx - 1) : (IMMessage) getItem(idx);
                // A notification cannot take the timestamp, so no message takes it over; if the
                // removed message was the anchor, the loop scans back from the end for the last
                // message still showing a time, or leaves null.
                if (isNotification(target)) {
                    setTimeShown(target, false);

                    if (lastTimeMessage != null && lastTimeMessage != null && lastTimeMessage.isTheSame(item)) {
                        // 如果被删除的是最后一条时间戳消息，则重新查找
                        lastTimeMessage = null;
                        for (int i = getCount() - 1; i >= 0; i--) {
                            target = (IMMessage) getItem(i);
                            if (isTimeShown(target)) {      // 重新设置最后一条消息时戳
                                lastTimeMessage = target;
                                break;
                            }
                        }
                    }
                } else {
                    // 删除Item时，将其下一项设置为时间戳
                    setTimeShown(target, true);

                    // The neighbour takes over the removed timestamp and becomes the anchor if
                    // there was none or if the removed message was the anchor.
                    if (lastTimeMessage == null || lastTimeMessage != null && lastTimeMessage.isTheSame(item)) { // 重新设置最后一条消息时戳
                        lastTimeMessage = target;
                    }
                }
            } else {
                // The list is empty, so no anchor remains.
                lastTimeMessage = null;
            }
        }
    }

    private boolean isNotification(IMMessage message) {
        // Both chat-room messages and notification-type messages are treated this way, and neither
        // ever shows a time.
        return message.getSessionType() == SessionTypeEnum.ChatRoom || (message.getMsgType() == MsgTypeEnum.notification);
    }

    public void removeMessage(IMMessage message, boolean updateTime) {
        if (message == null) {
            return;
        }
        // Counts up to the first isTheSame match; with no match, to ends equal to getCount, and
        // nothing is removed or redrawn.
        int to  = 0;
        Iterator<IMMessage> iterator = messages.iterator();
        while (iterator.hasNext() && !iterator.next().isTheSame(message)) {
            to++;
        }
        if (to < getCount()) {
            // Removes by index, and must come before updateTimeAfterRemove, which relies on the
            // reduced size.
            messages.remove(to);
            if (updateTime) {
                updateTimeAfterRemove(message, to);
            }
            notifyDataSetChanged();     // notify
        }
    }

    public void setListener(MessageAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener has been called.
     */
    public MessageAdapterListener getEventListener() {
        return listener;
    }

    @Override
    public void reclaimView(View view) {
        if (view != null) {
            // The tag is the MessageItem stored by getView; a view without one is skipped.
            MessageItem messageItem = (MessageItem) view.getTag();
            if (messageItem != null) {
                messageItem.reclaim();

                scrollListeners.remove(messageItem);
            }
        }
    }
}
