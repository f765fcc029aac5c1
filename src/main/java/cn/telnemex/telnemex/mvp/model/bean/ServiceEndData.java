/*
 * Summarizes a finished service trade: end time, seconds served, pay, gain, fee and trade amounts
 * as doubles, and both sides' names and photos.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class ServiceEndData {

    public long endTime;
    public double gainAmt;
    public String nickName;
    public double payAmt;
    public String photo;
    public double serveFee;
    public int serveSecond;
    public String speName;
    public String spePhoto;
    public String remarkName;
    public double tradeAmt;
    public long tradeId;
}
