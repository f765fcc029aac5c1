/*
 * Holds string constants compared against push payloads; the private constructor stops instances
 * being made.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.constants;

/** Push-payload MsgType values of in-call messages. */
public final class AvChatConstants {
    /** The peer asks for the high video quality (quality 0). */
    public static final String CHAT_TYPE = "6";

    private AvChatConstants() {
    }
}
