/*
 * Serializable call or contact record with trade id, names, photos, timing and status, plus the
 * local isChecked selection flag.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class CustomerInfoBean implements Serializable {

    public long tradeId;
    /**
     * OpCustomerId and opCustomerId are two separate fields, as are remarkName and remark_name;
     * setting one leaves its pair unchanged.
     */
    public String OpCustomerId;
    public String photo;
    public String customerPhoto;
    public String remarkName;
    public String remark_name;
    public int callType;
    public long startTime;
    public String antistopDt;
    public String chatedId;
    public String nickName;
    public String customerId;
    public long createTime;
    public long updateTime;
    public int isHide;
    public int id;

    public int specialistFlag;
    //呼叫场景
    public int callScene;

    //该字段只用作本页刷新数据时，展示服务时长用。，其他页面没有用
    public long accessDate;
    public String isDelete;
    public String opCustomerId;
    public long chatTime;

    // 服务时长
    public int serveSecond;
    // 0完成交易 1通话异常 2通话成功 3未接通
    public int tradeStatus;

    public int callWay;

    // 删除使用
    public boolean isChecked = false;
    public String customerName;


}
