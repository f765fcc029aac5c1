/*
 * Holds one hot search keyword in antistop, plus two int counters.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class HotSearchBean {

    public int unusalNum;//随机人数
    public int unuusalNum;//归零不为0
    public String antistop;
}
