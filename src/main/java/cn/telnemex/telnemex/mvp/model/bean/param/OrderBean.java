/*
 * Serializable holder with the fields of AVChatEndBean except type, plus customerId and a String
 * hangupFlag; every field is public and has no checks.
 */
package cn.telnemex.telnemex.mvp.model.bean.param;

import java.io.Serializable;

public class OrderBean implements Serializable {

    public long callId;
    public int accountMsgType;
    public String customerId;
    public int endStatus;
    public String gainCustomerId;
    public String payCustomerId;
    public String serveSecond;
    public int specialistFlag;
    public int isThirdPay;
    public int tradeStatus;
    public int tradeType;
    public String hangupFlag;
}
