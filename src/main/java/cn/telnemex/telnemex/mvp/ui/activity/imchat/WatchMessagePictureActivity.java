/*
 * Takes the message from the intent and shows its attachment's local file at once when the path is
 * known. Otherwise it listens for message status changes and asks NIM to download the attachment.
 * It shows the image when an update for the same message carries a path, and drops the listener in
 * onDestroy.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Shows a picture message full size; a picture not yet here is fetched first and shown when it arrives.
 */
public class WatchMessagePictureActivity extends UI {
    private IMMessage message;
    private ImageView imageView;
    /**
     * Status events come for every message, so isTheSame limits this to the one shown. An event
     * whose path is still empty leaves the view blank.
     */
    private final Observer<IMMessage> statusObserver = m -> {
        if (m.isTheSame(message)) {
            show(((FileAttachment) m.getAttachment()).getPath());
        }
    };

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class);
        intent.putExtra("INTENT_EXTRA_IMAGE", message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_message_picture);
        imageView = (ImageView) findViewById(R.id.watch_image_view);
        // A tap anywhere on the picture closes the screen.
        imageView.setOnClickListener(v -> finish());
        message = (IMMessage) getIntent().getSerializableExtra("INTENT_EXTRA_IMAGE");
        String path = ((FileAttachment) message.getAttachment()).getPath();
        if (TextUtils.isEmpty(path)) {
            // The observer is registered before the download starts, so an early completion is not
            // missed.
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
            NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        } else {
            show(path);
        }
    }

    private void show(String path) {
        if (!TextUtils.isEmpty(path)) {
            imageView.setImageBitmap(BitmapDecoder.decodeSampledForDisplay(path));
        }
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        super.onDestroy();
    }
}
