/*
 * An immutable holder for the in-call text chat: the context, the peer's session id and type, and
 * the MessageSender that sends into it. All fields are final and set once in the constructor.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat;

import android.content.Context;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** The text chat that runs beside a call: the peer's session and who sends into it. */
public class ChatSession {
    public final Context context;
    public final String sessionId;
    public final SessionTypeEnum sessionType;
    public final MessageSender messageSender;

    public ChatSession(Context context, String sessionId, SessionTypeEnum sessionType, MessageSender messageSender) {
        this.context = context;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.messageSender = messageSender;
    }
}
