/*
 * Plain record for one account trade entry, with public fields and no logic; amounts are floats,
 * while the trade id and times are longs.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class AccountBean {

    /**
     * AccountMsgType : 2
     * Amt : 0
     * BillID :
     * BillType : 6
     * TradeAmt : 2
     * TradeId : 4553
     * TradeTime : 1501230560
     */

    public String accountMsgType;
    public float amt;
    public String billId;
    public String billType;
    public String customerId;
    public float tradeAmt;
    public long tradeId;
    public long tradeTime;
    public long endTime;
}
