// Stand-in for the NIM SDK's AVChatAttachment: the call record left in the chat when a call ends.
// State: 0 connected, 2 rejected, 3 cancelled.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
    private final AVChatType type;
    private final int state;
    private final int duration;

    public AVChatAttachment(AVChatType type, int state, int duration) {
        this.type = type;
        this.state = state;
        this.duration = duration;
    }

    public AVChatType getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + type.getValue() + ",\"state\":" + state + ",\"duration\":" + duration + "}";
    }
}
