/*
 * Process-wide singleton that records a call-active flag and delays opening the call screen until
 * the IM chat state stops reporting busy.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.b;

import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.AVChatActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ImChatState;

import com.netease.nim.uikit.common.framework.infra.Handlers;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

public class AVChatProfile {

    /**
     * The holder class is initialised on the first getInstance call, so the shared instance is
     * created lazily and once, with JVM class initialisation guarding it.
     */
    private static class InstanceHolder {
        public final static AVChatProfile INSTANCE = new AVChatProfile();
    }

    public static AVChatProfile getInstance() {
        return AVChatProfile.InstanceHolder.INSTANCE;
    }

    private final String tag = "AVChatProfile";
    private boolean callActive;

    public AVChatProfile() {
        callActive = false;
    }


    public void setCallActive(boolean active) {
        callActive = active;
    }

    // Retries every 200 ms until the IM chat side is no longer busy, then opens the call screen
    public void launchWhenReady(final AVChatData data, final int callType) {
        // A run that finds the chat busy calls launchWhenReady again, which posts a fresh
        // runnable. Polling therefore has no retry limit and stops only when isBusy returns false.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!ImChatState.isBusy()) {
                    AVChatActivity.launch(AppUtils.getContext(), data, callType);
                } else {
                    launchWhenReady(data, callType);
                }
            }
        };
        // Even the first check waits 200 ms rather than running at once. It runs on whatever
        // handler Handlers.sharedHandler returns.
        Handlers.sharedHandler(AppUtils.getContext()).postDelayed(r, 200);
    }
}
