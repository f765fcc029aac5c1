/*
 * Turns an integer hang-up reason code into a fixed upper-case label through one switch.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.activity;

public class HangupReasonNames {

    /**
     * Each listed code maps to exactly one label. Codes that are not listed, such as 3, 7 and 11
     * or any negative value, fall to UNKNOWN. For example, 14 yields INVALIDE_CHANNELID, spelled
     * as it stands.
     */
    public static String toReasonName(int reason) {
        String name;

        switch (reason) {
            //对端挂断
            case 0:
                name = "PEER_HANGUP";
                break;

            case 1:
                name = "PEER_REJECT";
                break;

            //自己挂断
            case 2:
                name = "HANGUP";
                break;

            case 4:
                name = "NET_CHANGE";
                break;
            //自己拒绝
            case 5:
                name = "REJECT";
                break;

            case 6:
                name = "PEER_BUSY";
                break;

            case 8:
                name = "NET_ERROR";
                break;

            case 9:
                name = "KICKED_OUT";
                break;

            case 10:
                name = "CONFIG_ERROR";
                break;

            case 12:
                name = "PROTOCOL_INCOMPATIBLE_SELF_LOWER";
                break;

            case 13:
                name = "PROTOCOL_INCOMPATIBLE_PEER_LOWER";
                break;

            case 14:
                name = "INVALIDE_CHANNELID";
                break;

            case 15:
                name = "OPEN_DEVICE_ERROR";
                break;

            case 16:
                name = "SYNC_REJECT";
                break;

            case 17:
                name = "SYNC_ACCEPT";
                break;

            case 18:
                name = "SYNC_HANGUP";
                break;

            case 19:
                name = "PEER_NO_RESPONSE";
                break;

            case 20:
                name = "CANCEL";
                break;
            
            case 21:
                name = "LOCAL_CALL_BUSY";
                break;

            // Every code without a case ends here, so the method never returns null.
            default:
                name = "UNKNOWN";
        }

        return name;
    }
}
