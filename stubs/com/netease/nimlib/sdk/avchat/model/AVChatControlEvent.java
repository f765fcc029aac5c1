// Stand-in for the NIM SDK's AVChatControlEvent: a control command from the other side.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent {
    private final long chatId;
    private final byte command;

    public AVChatControlEvent(long chatId, byte command) {
        this.chatId = chatId;
        this.command = command;
    }

    public long getChatId() {
        return chatId;
    }

    public byte getControlCommand() {
        return command;
    }
}
