/*
 * Reads the NIM client's status on every call, so isBusy reflects the live log-in state with
 * nothing cached.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/**
 * The IM side's state as the call screens see it.
 */
public class ImChatState {
    /** Busy while the IM log-in is under way; an incoming call screen waits for it. */
    public static boolean isBusy() {
        return NIMClient.getStatus() == StatusCode.LOGINING;
    }
}
