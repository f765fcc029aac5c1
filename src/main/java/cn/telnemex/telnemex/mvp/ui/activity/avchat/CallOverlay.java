/*
 * Keeps the call screen's overlay state in plain fields: the call state, the status text, local
 * video mute, whether the remote view shows and whether the controls are hidden. Callers change
 * each value through its own method. getAccount asks the controller for the peer, and closeSession
 * only marks the remote view as hidden.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat;

import android.content.Context;
import android.view.View;

import cn.telnemex.telnemex.mvp.ui.activity.avchat.constant.AVChatState;

/**
 * The layer over the call's video: the peer's account and avatar, a status line, whether the local
 * camera is muted and whether the remote video shows. The AV stand-in renders no video, so this
 * keeps that state for the call screen.
 */
public class CallOverlay {
    private final Context context;
    /**
     * Source of the peer account returned by getAccount.
     */
    private final AVChatCallController controller;
    private final View rootView;
    private final AVChatCallController.Listener listener;
    private AVChatState state;
    private String statusText;
    private boolean videoMuted;
    private boolean remoteShown;
    private boolean controlsHidden;

    public CallOverlay(Context context, AVChatCallController controller, View rootView, AVChatCallController.Listener listener) {
        this.context = context;
        this.controller = controller;
        this.rootView = rootView;
        this.listener = listener;
    }

    public void setCallState(AVChatState state) {
        this.state = state;
    }

    public void closeSession(int exitCode) {
        // The exit code is not used; any close only marks the remote view as not shown.
        remoteShown = false;
    }

    public void onVideoMuted() {
        videoMuted = true;
    }

    public void onVideoUnmuted() {
        videoMuted = false;
    }

    /** The peer of the call. */
    public String getAccount() {
        return controller.getPeerAccount();
    }

    public void setStatusText(String text) {
        statusText = text;
    }

    /**
     * Does nothing with the account, and no avatar state is kept.
     */
    public void showAvatar(String account) {
    }

    public void showRemoteView() {
        remoteShown = true;
    }

    public void hideControls() {
        controlsHidden = true;
    }
}
