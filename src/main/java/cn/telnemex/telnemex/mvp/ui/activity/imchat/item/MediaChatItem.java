/*
 * Shows an image or video message as a sized picture with an upload progress label, for subclasses
 * that supply resolveLocalPath. bindMessage runs the base binding and then bindMedia, which picks
 * a thumbnail, then the original file, then a failure drawable. When no file is present it may
 * start an attachment download. applyImageSize sizes the picture from the file's decoded bounds,
 * or else from the attachment's own width and height. The status callbacks switch the picture
 * between dimmed while sending and full opacity otherwise, and show or hide the percentage.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public abstract class MediaChatItem extends MessageItem {

    public MediaChatItem(IMMessage imMessage, Context context) {
        super(imMessage, context);
    }

    @Override
    public int getLayoutId() {
        // Outgoing messages use the send layout and all other directions use the receive layout,
        // so the base class must set message before this is called.
        return message.getDirect() == MsgDirectionEnum.Out ?
                R.layout.chat_item_send_image : R.layout.chat_item_receive_image;
    }

    @Override
    public void bindMessage(IMMessage message, String sendName) {
        super.bindMessage(message, sendName);
        bindMedia(message);

    }

    @Override
    protected void onAttachStatusChanged() {
        // The cast requires a FileAttachment, so this item must only be built for file-based
        // messages such as image or video; any other attachment type throws ClassCastException.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        // Only acts while neither the original nor the thumbnail exists locally; once either file
        // is present the receive button is left as it is.
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(thumbPath)) {
            if (message.getAttachStatus() == AttachStatusEnum.fail || message.getStatus() == MsgStatusEnum.fail) {
                receiveButton.setVisibility(View.VISIBLE);

            } else {
                receiveButton.setVisibility(View.GONE);
            }
        }
    }

    protected void bindMedia(IMMessage message) {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        // The thumbnail is preferred over the original, and only the original's path goes through
        // the subclass's resolveLocalPath.
        if (!TextUtils.isEmpty(thumbPath)) {
            LogUtils2.debug(thumbPath);
            showImage(thumbPath, false);
        } else if (!TextUtils.isEmpty(path)) {
            showImage(resolveLocalPath(path), true);
        } else {
            // A null path makes showImage draw the failure drawable, and applyImageSize falls back
            // to the attachment's own dimensions.
            showImage(null, false);
            // The download is started only when the attachment is transferred or in its default
            // state, so a failed or in-progress transfer does not trigger it again on each bind.
            if(message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                showSendTime();
            }
        }
    }

    @Override
    public void onSending(IMMessage message) {
        super.onSending(message);
        pictureView.setAlpha(0.8f);
        progressText.setVisibility(View.VISIBLE);
        float progress = getController().getProgress(message);
        // The fraction is scaled and truncated, so a reported 0.456 shows as "45".
        int p = (int) (progress * 100);

        progressText.setText( p+"");
    }

    @Override
    public void onNormalStatus(IMMessage message) {
        super.onNormalStatus(message);
        pictureView.setAlpha(1f);
        progressText.setVisibility(View.GONE);
    }

    @Override
    public void onSendFailed(IMMessage message) {
        super.onSendFailed(message);
        pictureView.setAlpha(1f);
        progressText.setVisibility(View.GONE);
    }

    /**
     * Maps the attachment's stored path to the file that is actually loaded; it is called only
     * when no thumbnail path exists.
     */
    protected abstract String resolveLocalPath(String localPath);

    /**
     * The size is applied before loading so the view has its final bounds when the image arrives.
     */
    private void showImage(String path, boolean isOriginal) {
        LogUtils2.debug(path + "");
        applyImageSize(path);
        if (path != null) {
            ImageLoader2.loadImage(path, pictureView);
        } else {
            Glide.with(context).load(R.drawable.jmui_fetch_failed).into(pictureView);
        }

    }

    private void applyImageSize(String path) {
        int[] bounds = null;
        if (path != null) {
            bounds = BitmapDecoder.decodeBound(new File(path));
        }

        // Bounds stay null when there is no path or the file cannot be decoded, and the
        // attachment's stated width and height are used instead; other message types leave the
        // view size unchanged.
        if (bounds == null) {

            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            }
        }

        if (bounds != null) {
            // The raw width and height are scaled to fit within this item's maximum image width
            // and height, and the result becomes the picture's layout size.
            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(bounds[0],bounds[1],
                    MediaChatItem.this.getMaxImageWidth(), MediaChatItem.this.getMaxImageHeight());

            this.setViewSize(imageSize.width, imageSize.height, this.pictureView);
        }

    }

    // Downloads the attachment when no local file is available yet
    protected void showSendTime() {
        // The instanceof test also rejects a null attachment, so messages without a file
        // attachment never reach the download call.
        if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }

    /**
     * Each view must already have LayoutParams, because they are changed in place and set back to
     * trigger a new layout.
     */
    protected void setViewSize(int width, int height, View... views) {
        View[] viewArray = views;
        int count = views.length;

        for(int i = 0; i < count; ++i) {
            View view = viewArray[i];
            android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

}
