// Stand-in for the NIM SDK's MessageBuilder: makes messages to send.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return new ImServer.Msg(sessionId, type, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        // This stub ignores displayName. The SDK keeps it as the display name of the image
        // attachment.
        return new ImServer.Msg(sessionId, type, MsgTypeEnum.image, null, new ImageAttachment(file));
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        return new ImServer.Msg(sessionId, type, MsgTypeEnum.audio, null, new AudioAttachment(file, duration));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment) {
        return new ImServer.Msg(sessionId, type, MsgTypeEnum.custom, content, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment,
                                                CustomMessageConfig config) {
        IMMessage message = createCustomMessage(sessionId, type, content, attachment);
        message.setConfig(config);
        return message;
    }

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        ImServer.Msg message = new ImServer.Msg(sessionId, type, MsgTypeEnum.text, null, null);
        message.time = time;
        return message;
    }
}
