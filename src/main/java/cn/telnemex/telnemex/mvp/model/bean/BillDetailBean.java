/*
 * Bill detail record that mixes call billing fields (prices, start prices and start times per
 * medium, serve seconds, fees, statuses) with gift trade fields; every field is public and
 * unchecked.
 */
package cn.telnemex.telnemex.mvp.model.bean;

/**
 * 账单详情
 */

public class BillDetailBean {

    /**
     * "AudioPrice":1,//音频价格
     * "EndStatus":1,//申诉状态
     * "EndTime":1501230600,
     * "Name":"十元",
     * "ServeFee":0.1,
     * "ServeSecond":9,//服务时长（秒）
     * "TradeAmt":1,二级钱包余额
     * "StartTime":1501230600,
     * "SpecialistFlag":1,//专家认证
     * "RemarkName":"一",
     * "TradeId":4558,
     * "TradeStatus":0////申诉状态
     */
    public double audioPrice;
    public int endStatus;
    public long endTime;
    public String name;
    public double serveFee;
    public int serveSecond;
    public double tradeAmt;
    public long startTime;
    public int specialistFlag;
    public String remarkName;
    public long tradeId;
    /**
     * Shares the doc block's status label with endStatus, yet it is a separate field that is set
     * on its own.
     */
    public int tradeStatus;
    public double audioStartPrice;
    public int audioStartTime;

    /**
     * Numeric record id, separate from tradeId.
     */
    public long id;
    public double txtPrice;
    public double vedioPrice;
    public double vedioStartPrice;

    /**
     * BillValue : 2
     * CustomerId : 2
     * GiftId : 2
     * GiftName : 2222
     * PayCustomerId : 2
     * PayRefIncome : 0
     * TradeType : 1
     */


    public String billValue;
    public String gainCustomerId;
    /**
     * The income fields are ints, while billValue and the customer id fields are strings.
     */
    public int gainRefIncome;
    public String payCustomerId;
    public int payRefIncome;
    public int tradeType;
    public int vedioStartTime;
    public int giftId;
    public String giftName;
    public int giftSource;
}
