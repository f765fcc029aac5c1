/*
 * Snap (view-once) image row. For incoming messages it shows one tip before the message is found
 * in SecretMsgDao and another after. A touch listener and the long-press override together let the
 * message be deleted: a long press arms deletion, and releasing the touch carries it out once the
 * attachment has transferred. After deletion the message is gone from chat history, local storage
 * and the adapter.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.im.attachment.SnapAttachment;
import cn.telnemex.telnemex.mvp.ui.activity.WatchSnapChatPictureActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.dao.SecretMsgDao;

import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 阅后即焚
 */
public class SnapChatItem extends MessageItem {

    /**
     * True from ACTION_DOWN until the touch ends. It is public and is not read in this class.
     */
    public boolean pressed;
    /**
     * Armed by shouldInterceptLongClick and cleared on every ACTION_UP or ACTION_CANCEL, so it
     * only lasts for one touch sequence.
     */
    private boolean pendingDelete;

    public SnapChatItem(IMMessage message, Context context) {
        super(message, context);
    }

    @Override
    public int getLayoutId() {
        return message.getDirect() == MsgDirectionEnum.Out ? R.layout.chat_item_send_snapchat : R.layout.chat_item_receive_snapchat;
    }

    @Override
    public void bindMessage(IMMessage message, String sessionId) {
        super.bindMessage(message, sessionId);
        // Attached after the base bind, on each rebind. The base class puts its click and
        // long-click handlers on the same container.
        contentContainer.setOnTouchListener(touchListener);
        showSnapTips();
    }

    private void showSnapTips() {
        // Outgoing rows keep whatever sendPayTips text their layout provides. The DAO is checked
        // by message uuid on every bind.
        if (message.getDirect() == MsgDirectionEnum.In) {
            SecretMsgDao secretMsgDao = new SecretMsgDao(context);
            if (secretMsgDao.hasMessage(message.getUuid())) {
                sendPayTips.setText(R.string.txt_snap_payed);
            } else {
                sendPayTips.setText(R.string.text_snap_tips);
            }
        }

    }

    @Override
    protected boolean shouldInterceptLongClick() {
        // A long press arms deletion. The message is removed on the release that ends that press,
        // if the attachment has been transferred by then.
        pendingDelete = true;
        return true;
    }

    /**
     * Returns false for every event, so the view still processes the touch itself. That is what
     * lets it detect the long press that arms deletion.
     */
    protected View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressed = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While the finger moves, the parent is asked not to intercept, so a list
                    // scroll cannot steal the gesture. Up or cancel lifts that request.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pressed = false;
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    // Releasing or cancelling the touch always closes the snap viewer and disarms
                    // deletion. Deletion happens only after a long press and a completed download,
                    // and covers history, local file, thumbnail and the adapter row.
                    WatchSnapChatPictureActivity.closeInstance();
                    if (pendingDelete && message.getAttachStatus() == AttachStatusEnum.transferred) {
                        NIMClient.getService(MsgService.class).deleteChattingHistory(message);//删除消息记录
                        // Both casts assume this row holds a SnapAttachment, which the factory's
                        // registry ensures for messages routed by that class.
                        AttachmentStore.delete(((SnapAttachment) message.getAttachment()).getPath());//删除本地附件
                        AttachmentStore.delete(((SnapAttachment) message.getAttachment()).getThumbPath());//删除本地附件的缩略图
                        getController().removeMessage(message, true);//删除chatAdapter中的消息
                    }
                    pendingDelete = false;
                    break;
                default:
            }
            return false;
        }

    };
}
