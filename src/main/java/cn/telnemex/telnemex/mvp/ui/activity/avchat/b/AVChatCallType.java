/*
 * Holds one public static call-type string, "5". The field is not final, so an assignment anywhere
 * changes it for every reader.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.b;

public class AVChatCallType {
    public static String CHAT_TYPE = "5";
}
