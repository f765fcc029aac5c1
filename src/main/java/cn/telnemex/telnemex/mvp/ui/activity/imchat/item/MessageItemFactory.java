/*
 * Maps each chat message to a row class and an integer view type, and builds the row.
 * resolveItemClass picks the class: text and tip messages are fixed, and other messages are
 * matched by attachment class through a registry, walking up the attachment's type hierarchy until
 * it finds an entry. getItemType turns that class plus the message direction into a send or
 * receive constant. create switches on that constant to construct the MessageItem subclass.
 * Anything unmatched falls back to TipsChatItem.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;

import cn.telnemex.telnemex.common.utils.im.attachment.CustomAttachment;
import cn.telnemex.telnemex.common.utils.im.attachment.PictureAttachment;
import cn.telnemex.telnemex.common.utils.im.attachment.ShareAttachment;
import cn.telnemex.telnemex.common.utils.im.attachment.SnapAttachment;

import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

public class MessageItemFactory {

    /**
     * Keyed by exact attachment class. Filled by the static block and by any later register calls;
     * putting the same key again replaces the earlier item class.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends MessageItem>> itemTypeRegistry = new HashMap<>();

    static {
        // A class registered directly always wins over an entry for its parent, because
        // resolveItemClass tries the exact class before climbing.
        register(ImageAttachment.class, PictureItem.class);
        register(AudioAttachment.class, AudioItem.class);
        register(NotificationAttachment.class, TipsChatItem.class);
        register(AVChatAttachment.class, AvChatItem.class);
        register(CustomAttachment.class, GiftItem.class);
        register(SnapAttachment.class, SnapChatItem.class);
        register(ShareAttachment.class, AvChatPlaceholderItem.class);
        register(PictureAttachment.class,ThumbnailItem.class);

        //add other type
    }

    public static void register(Class<? extends MsgAttachment> attachClz, Class<? extends MessageItem> itemClz) {
        itemTypeRegistry.put(attachClz, itemClz);
    }

    /*****************************聊天类型***********************************/
    public static final int TYPE_RECEIVE_TXT = 0;//收- 文本
    public static final int TYPE_SEND_TXT = 1;//发- 文本
    public static final int TYPE_SEND_IMAGE = 2;//发- 图片
    public static final int TYPE_RECEIVE_IMAGE = 3;//收- 图片
    public static final int TYPE_SEND_VOICE = 6;//发- 音频
    public static final int TYPE_RECEIVE_VOICE = 7;//收- 音频
    public static final int TYPE_SEND_TIPS = 8;//发- 提示
    public static final int TYPE_RECEIVE_TIPS = 9;//收- 提示
    public static final int TYPE_GIFT = 10;//礼物
    public static final int TYPE_SEND_GIFT = 12;//发- 礼物
    public static final int TYPE_RECEIVE_GIFT = 13;//收- 礼物
    public static final int TYPE_SEND_SNAP = 14;//发- 阅后即焚图片
    public static final int TYPE_RECEIVE_SNAP = 15;//收- 阅后即焚图片
    public static final int TYPE_SEND_AV = 18;//发- 音视频文件
    public static final int TYPE_RECEIVE_AV = 19;//收- 音视频文件
    public static final int TYPE_RECEIVE_FAILED = 20;//空白Item-Failed
    public static final int TYPE_SEND_NULL = 21;//空白Item-Send
    public static final int TYPE_SEND_SHARE_AV = 26;//发- 音视频文件占位
    public static final int TYPE_RECEIVE_SHARE_AV = 27;//收- 音视频文件占位
    public static final int TYPE_SEND_THUMBNAIL = 28;//发- 缩略图片
    public static final int TYPE_RECEIVE_THUMBNAIL = 29;//收- 缩略图片


    /**
     * The comparisons use identity on Class objects, so a registered subclass of one of these item
     * classes gets TYPE_RECEIVE_FAILED rather than its parent's type.
     */
    public static int getItemType(IMMessage message) {
        Class<?> itemClz = resolveItemClass(message);
        if (itemClz == TextChatItem.class) {
            return message.getDirect() == MsgDirectionEnum.Out ? TYPE_SEND_TXT : TYPE_RECEIVE_TXT;
        } else if (itemClz == PictureItem.class) {
            return message.getDirect() == MsgDirectionEnum.Out ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
        } else if (itemClz == AudioItem.class) {
            return message.getDirect() == MsgDirectionEnum.Out ? TYPE_SEND_VOICE : TYPE_RECEIVE_VOICE;
        } else if (itemClz == TipsChatItem.class) {
            return message.getDirect() == MsgDirectionEnum.Out ? TYPE_SEND_TIPS : TYPE_RECEIVE_TIPS;
        } else if (itemClz == SnapChatItem.class) {
            return message.getDirect() == MsgDirectionEnum.Out ? TYPE_SEND_SNAP : TYPE_RECEIVE_SNAP;
        } else if (itemClz == GiftItem.class) {
            return message.getDirect() == MsgDirectionEnum.Out ? TYPE_SEND_GIFT : TYPE_RECEIVE_GIFT;
        } else if (itemClz == AvChatItem.class) {
            return message.getDirect() == MsgDirectionEnum.Out ? TYPE_SEND_AV : TYPE_RECEIVE_AV;
        } else if (itemClz == AvChatPlaceholderItem.class) {
            return message.getDirect() == MsgDirectionEnum.Out ? TYPE_SEND_SHARE_AV : TYPE_RECEIVE_SHARE_AV;
        } else if (itemClz == ThumbnailItem.class){
            return message.getDirect() == MsgDirectionEnum.Out ? TYPE_SEND_THUMBNAIL : TYPE_RECEIVE_THUMBNAIL;
        }
        else {
            // Unreachable with the built-in registry, because every class resolveItemClass can
            // return is listed above. It applies only to item classes added through register.
            return TYPE_RECEIVE_FAILED;
        }
    }

    /*****************************HOLD*View*(按类型创建)***********************************/

    public static MessageItem create(IMMessage message, Context context) {
        // The type is recomputed from the message here, so a view type computed for a message
        // always yields the same item class for it.
        MessageItem item = null;
        int type = getItemType(message);
        switch (type) {
            //文本
            case TYPE_SEND_TXT:
            case TYPE_RECEIVE_TXT:
                item = new TextChatItem(message, context);
                break;

            //语音
            case TYPE_SEND_VOICE:
            case TYPE_RECEIVE_VOICE:
                item = new AudioItem(message, context);
                break;

            //图片
            case TYPE_SEND_IMAGE:
            case TYPE_RECEIVE_IMAGE:
                item = new PictureItem(message, context);
                break;

            //Tips
            case TYPE_RECEIVE_TIPS:
            case TYPE_SEND_TIPS:
                item = new TipsChatItem(message, context);
                break;

            //礼物
            case TYPE_GIFT:
            case TYPE_SEND_GIFT:
            case TYPE_RECEIVE_GIFT:
                item = new GiftItem(message, context);
                break;

            //阅后即焚
            case TYPE_SEND_SNAP:
            case TYPE_RECEIVE_SNAP:
                item = new SnapChatItem(message, context);
                break;

            //音视频占位//分享项
            case TYPE_SEND_SHARE_AV:
            case TYPE_RECEIVE_SHARE_AV:
            case TYPE_SEND_NULL:
                item = new AvChatPlaceholderItem(message, context);
                break;

            //这些类型不创建Item
            case 23:
            case 24:
            case 25:
                break;

            //音视频消息
            case TYPE_SEND_AV:
            case TYPE_RECEIVE_AV:
                item = new AvChatItem(message, context);
                break;

            //图片
            case TYPE_SEND_THUMBNAIL:
            case TYPE_RECEIVE_THUMBNAIL:
                item = new ThumbnailItem(message, context);
                break;

            // 未知类型
            case TYPE_RECEIVE_FAILED:
            default:
                // TYPE_RECEIVE_FAILED and any unlisted value build a BlankChatItem.
                item = new BlankChatItem(message, context);
        }

        return item;
    }

    /**
     * Text and tip types are decided before the attachment is inspected, so their attachments are
     * ignored.
     */
    public static Class<? extends MessageItem> resolveItemClass(IMMessage message) {//解析ItemClass
        Class<? extends MessageItem> itemClz = null;

        if (message.getMsgType() == MsgTypeEnum.text) {//文本
            itemClz = TextChatItem.class;
        } else if (message.getMsgType() == MsgTypeEnum.tip) {//Tips
            itemClz = TipsChatItem.class;
        } else if (message.getAttachment() != null) {
            Class<?> tempClz = message.getAttachment().getClass();
            // Climbs one level per pass until an entry is found or findParentAttachmentClass
            // returns null. For a class that extends Object and implements MsgAttachment: its own
            // lookup misses, then MsgAttachment itself is tried, then null ends the loop.
            while (itemClz == null && tempClz != null) {
                itemClz = itemTypeRegistry.get(tempClz);
                if (itemClz == null) {
                    tempClz = findParentAttachmentClass((Class<? extends MsgAttachment>) tempClz);
                }
            }
        }
        // Messages with no attachment, or whose attachment hierarchy has no entry, become tips
        // rows.
        if (itemClz == null) {
            itemClz = TipsChatItem.class;
        }
        return itemClz;
    }

    /**
     * Prefers the superclass whenever it is itself an attachment type, and only then looks at
     * interfaces.
     */
    public static Class<? extends MsgAttachment> findParentAttachmentClass(Class<? extends MsgAttachment> clz) {
        Class<?> superClz = clz.getSuperclass();
        if (superClz != null && MsgAttachment.class.isAssignableFrom(superClz)) {
            return (Class<? extends MsgAttachment>) superClz;
        }

        // getInterfaces lists only interfaces declared directly on this class, in declaration
        // order. The first attachment-typed one wins, and null means the top of the hierarchy.
        Class<?>[] interfaces = clz.getInterfaces();
        for (Class<?> superInterface : interfaces) {
            if (MsgAttachment.class.isAssignableFrom(superInterface)) {
                return (Class<? extends MsgAttachment>) superInterface;
            }
        }
        return null;
    }
}
