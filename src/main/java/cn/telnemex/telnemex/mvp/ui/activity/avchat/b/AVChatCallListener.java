/*
 * Declares the callbacks an implementer receives as a call connects, ends, times out or is
 * cancelled, and as its mute, video, audio level or status changes.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.b;

public interface AVChatCallListener {
    void onCallConnected();// 呼叫已接通触发

    void onCallHangup();// 呼叫挂断触发

    void onCallTimeout(); //超时无响应

    void onCallCanceled(); //拨打方取消呼叫

    void onMuteChanged(final boolean isMute);

    void onVideoToggled(final boolean isVideo);

    void onAudioLevel(double d);

    /**
     * Status is a bare int, and no constants for it are declared here.
     */
    void onStatusChanged(int status);
}
