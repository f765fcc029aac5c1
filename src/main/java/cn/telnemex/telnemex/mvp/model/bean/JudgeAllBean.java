/*
 * Groups a list of JudgeBean reviews with a total amount and three int shares for high, middle and
 * low ratings, all set through the single constructor.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.util.List;

public class JudgeAllBean {
    public int amount;
    public List<JudgeBean> JudgementList;
    //评价百分比
    public int high;
    public int middle;
    public int low;

    public JudgeAllBean(int amount, List<JudgeBean> judgementList, int high, int middle, int low) {
        this.amount = amount;
        JudgementList = judgementList;
        this.high = high;
        this.middle = middle;
        this.low = low;
    }
}
