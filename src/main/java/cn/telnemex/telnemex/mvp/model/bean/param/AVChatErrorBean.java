/*
 * Serializable holder of customer ids, a call id and a trade type; here the serve time is an int.
 */
package cn.telnemex.telnemex.mvp.model.bean.param;

import java.io.Serializable;

public class AVChatErrorBean implements Serializable {

    public String customerId;
    public String gainCustomerId;
    public String payCustomerId;
    public long callId;
    public int serveSecondN;
    public int tradeType;
}
