// Stand-in for the NIM SDK's AVChatOnlineAckEvent: a call answered on another device of the same account
// (never sent: every account here has one device).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatOnlineAckEvent {
    private long chatId;
    private AVChatEventType event;
    private int clientType;

    public long getChatId() {
        return chatId;
    }

    public AVChatEventType getEvent() {
        return event;
    }

    public int getClientType() {
        return clientType;
    }
}
