/*
 * Wraps a single public int flag recording a fee state.
 */
package cn.telnemex.telnemex.mvp.model.bean;

/***
 * 专家顾问计扣费
 */

public class OrderCostBean {
    public  int tollFlag;   //扣费状态，0未缴费、1关闭资费
}
