// Stand-in for the NIM SDK's NotificationAttachment (team notifications; the app has no teams).
package com.netease.nimlib.sdk.msg.attachment;

public abstract class NotificationAttachment implements MsgAttachment {
}
