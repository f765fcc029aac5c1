/*
 * Holds one recharge option: amount, bonus amount and bonus percent as strings, plus display and
 * checked flags.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class RechargeBean {
    public String money;
    public String giveawayMoney;
    public String giveawayPer;
    public boolean isShowGiveaway;
    public boolean isChecked;

    public RechargeBean(String money, String giveawayMoney, String giveawayPer){
        this.money = money;
        this.giveawayMoney = giveawayMoney;
        this.giveawayPer = giveawayPer;
    }

    /**
     * Leaves both bonus fields null; both booleans start false.
     */
    public RechargeBean(String money){
        this.money = money;
    }
}
