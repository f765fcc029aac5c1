/*
 * Carries only the numeric id of a cash-in.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class CashInBean {

    /**
     * cashInId : 3341
     */

    public long cashInId;
}
