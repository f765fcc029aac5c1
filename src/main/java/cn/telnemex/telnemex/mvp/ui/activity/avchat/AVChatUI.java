/*
 * Holds only the Callback through which the call screen learns that a call's session has closed.
 * The private constructor keeps the class from being instantiated.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat;

/** The call screen's side of a call. */
public final class AVChatUI {
    private AVChatUI() {
    }

    public interface Callback {
        /**
         * The call's session closed.
         * @param exitCode the hang-up reason (HangupReasonNames)
         * @param bActive whether the call had been answered
         * @param callId the call's id
         */
        void uiExit(int exitCode, boolean bActive, long callId);
    }
}
