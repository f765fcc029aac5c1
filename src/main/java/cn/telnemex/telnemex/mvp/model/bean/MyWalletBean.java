/*
 * Holds wallet figures: gain and recharge balances and today's gain as doubles, yesterday's gain
 * as a String, plus code and binding fields.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class MyWalletBean {

    public String Online;
    public int Price;
    public String customerId;
    public double gainsBal; //收益金额余额
    public double rechargeBal;  //充值金额余额
    public double todayGainAmt;
    public String yesterdayGainAmt;
    public String code;
    public int isBind;
    public int pId;

}
