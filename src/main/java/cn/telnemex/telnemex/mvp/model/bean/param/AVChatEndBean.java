/*
 * Serializable holder of public call-end fields: the call id as a long, customer ids as strings,
 * serve seconds as a String, and integer status, flag and type codes.
 */
package cn.telnemex.telnemex.mvp.model.bean.param;

import java.io.Serializable;

public class AVChatEndBean implements Serializable {

    public int accountMsgType;
    public long callId;
    public int endStatus;
    public String gainCustomerId;
    public int isThirdPay;
    public String payCustomerId;
    public String serveSecond;
    public int specialistFlag;
    public int tradeStatus;
    public int tradeType;
    public int type;
}
