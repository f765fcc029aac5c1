/*
 * Amounts for a cash-out: the actual amount, two balances and a fee, all floats, with names that
 * match the doc block's keys.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class CashOutBean {

    /**
     * actualAmt : 32
     * gains_bal : 32
     * recharge_bal : 32.21
     * serve_fee : 0.4
     */

    public float actualAmt;
    public float gains_bal;
    public float recharge_bal;
    public float serve_fee;
}
