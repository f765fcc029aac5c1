/*
 * Image row for PictureAttachment messages, reusing the send and receive image layouts. After the
 * base bind, it sizes the picture from the attachment's width and height strings, capped by the
 * base class's maximum image size. It then loads the image with Glide, from the local file for
 * outgoing messages when that file exists, otherwise from the remote extension's "img_url".
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.common.utils.im.attachment.PictureAttachment;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.Map;

public class ThumbnailItem extends MessageItem {

    public ThumbnailItem(IMMessage message, Context context) {
        super(message, context);
    }

    @Override
    public int getLayoutId() {
        return message.getDirect() == MsgDirectionEnum.Out ? R.layout.chat_item_send_image :R.layout.chat_item_receive_image;
    }

    @Override
    public void bindMessage(IMMessage message, String sessionId) {
        super.bindMessage(message, sessionId);
        // The factory routes PictureAttachment messages here. The remote extension map is read
        // without a null check, so it must be present.
        PictureAttachment imgAttachment = (PictureAttachment) message.getAttachment();


        LogUtils2.debug(imgAttachment.getHeight() + "    getImgHeight    finalImgAttachment   getImgWidth   " + imgAttachment.getWidth());
        Map<String, Object> extraMap = message.getRemoteExtension();
        bindImageSize(imgAttachment, pictureView);
        // A missing "img_url" entry gives null. If the local-file branch below does not replace
        // it, the fetch-failed drawable is shown.
        String path = (String) extraMap.get("img_url");
        // 发送方优先使用本地文件
        path = message.getDirect() == MsgDirectionEnum.Out && new File(imgAttachment.getFilePath()).exists() ? imgAttachment.getFilePath() : path;


        if (path == null) {
            Glide.with(context).load(R.drawable.jmui_fetch_failed).into(pictureView);
        } else {
            Glide.with(context).load(path).into(pictureView);
        }

        onBindExtra();
    }



    private void bindImageSize(PictureAttachment msgAttachment, ImageView pictureImage) {
        // Both sizes stay 0 when parsing fails. If the width fails, the height is never parsed. If
        // only the height fails, the parsed width is kept.
        int width = 0;
        int height = 0;
        try {
            width = Integer.parseInt(msgAttachment.getWidth());
            height = Integer.parseInt(msgAttachment.getHeight());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The display box is limited by getMaxImageWidth and getMaxImageHeight, which both scale
        // with screen width.
        ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(width, height, getMaxImageWidth(), getMaxImageHeight());

        ViewGroup.LayoutParams photoParams = pictureImage.getLayoutParams();
        photoParams.width = imageSize.width;
        photoParams.height = imageSize.height;
        // FIT_XY stretches the image to exactly the computed box, ignoring its own aspect ratio.
        pictureImage.setScaleType(ImageView.ScaleType.FIT_XY);

        pictureImage.setLayoutParams(photoParams);
    }

    @Override
    protected void onContentClick() {
        if (message.getStatus() == MsgStatusEnum.success) {
        }
    }
}
