/*
 * Binds a voice message into the text chat layout, hiding the text and showing the voice icon and
 * length. A tap plays the local file through one MediaPlayer shared by all items.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import cn.telnemex.telnemex.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A voice message: its length in seconds; a tap plays it (one at a time), or fetches it first when the
 * file is not here yet.
 */
public class AudioItem extends MessageItem {
    /**
     * Static and shared by every item, so each new play releases the previous player first.
     */
    private static MediaPlayer player;

    public AudioItem(IMMessage message, Context context) {
        super(message, context);
    }

    @Override
    public int getLayoutId() {
        // Outgoing messages use the send layout and all others use the receive layout.
        return message.getDirect() == MsgDirectionEnum.Out ? R.layout.chat_item_send_text : R.layout.chat_item_receive_text;
    }

    @Override
    protected void onBindExtra() {
        contentText.setVisibility(View.GONE);
        voiceIcon.setVisibility(View.VISIBLE);
        voiceLengthText.setVisibility(View.VISIBLE);
        // The length is rounded to whole seconds, e.g. 2600 ms shows as 3".
        voiceLengthText.setText((((AudioAttachment) message.getAttachment()).getDuration() + 500) / 1000 + "\"");
    }

    @Override
    protected void onContentClick() {
        String path = ((AudioAttachment) message.getAttachment()).getPath();
        // With no local file, the tap only starts the download; playing needs another tap once the
        // file is saved.
        if (TextUtils.isEmpty(path)) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            return;
        }
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(MediaPlayer::release);
            // prepare runs synchronously before start.
            player.prepare();
            player.start();
        } catch (Exception e) {
            player.release();
            player = null;
        }
    }
}
