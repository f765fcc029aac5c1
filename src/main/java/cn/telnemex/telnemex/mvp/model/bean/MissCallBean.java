/*
 * Holds one call record: its scene, type and way, both parties' ids and names, trade id and
 * status, seconds served, overtime count, and start and update times.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class MissCallBean {

    public int callScene;
    public int callType;
    public int callWay;
    public String customerId;
    public String customerName;
    public String customerPhoto;
    public String isDelete;
    public String nickName;
    public String opCustomerId;
    public int overtimeNum;
    public int receptionFlag;
    public String remarkName;
    public int serveSecond;
    public long tradeId;
    public int tradeStatus;
    public long updateTime;
    public long startTime;
    public int specialistFlag;
}
