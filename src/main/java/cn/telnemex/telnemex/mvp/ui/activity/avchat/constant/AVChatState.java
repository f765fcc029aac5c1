/*
 * Enum of call phases, with static tests that group them by media kind. A caller passes a phase
 * and learns whether it is in the voice group or the video group.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.constant;

/**
 * The states a call passes through: ringing out or in, connecting after an answer, then in a voice or video call.
 * (The twin that callers imported from avchat.state is joined here.)
 */
public enum AVChatState {
    INVALID,
    OUTGOING_AUDIO_CALLING, OUTGOING_VIDEO_CALLING,
    INCOMING_AUDIO_CALLING, INCOMING_VIDEO_CALLING,
    AUDIO_CONNECTING, VIDEO_CONNECTING,
    OUTGOING_AUDIO_TO_VIDEO,
    AUDIO, VIDEO;

    /**
     * INVALID and OUTGOING_AUDIO_TO_VIDEO fall in neither group, so both isAudio and isVideo
     * return false for them.
     */
    public static boolean isAudio(AVChatState state) {
        return state == AUDIO || state == OUTGOING_AUDIO_CALLING || state == INCOMING_AUDIO_CALLING || state == AUDIO_CONNECTING;
    }

    public static boolean isVideo(AVChatState state) {
        return state == VIDEO || state == OUTGOING_VIDEO_CALLING || state == INCOMING_VIDEO_CALLING || state == VIDEO_CONNECTING;
    }

    /** callType is the AVChatType value (1 audio, 2 video). */
    public static boolean isVideoCall(int callType) {
        return callType == com.netease.nimlib.sdk.avchat.constant.AVChatType.VIDEO.getValue();
    }

    /** A report takes a snapshot of the peer's video, so it is offered only in a video call. */
    public static boolean isReportHidden(AVChatState state) {
        // True for every state but VIDEO, including VIDEO_CONNECTING.
        return state != VIDEO;
    }
}
