/*
 * A single-method interface, so a lambda can supply it.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Sends an in-call message; false when it may not be sent. */
public interface MessageSender {
    boolean sendMessage(IMMessage msg);
}
