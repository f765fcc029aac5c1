/*
 * Unread like or gift entry with sender id, time, photo, names and gift data.
 */
package cn.telnemex.telnemex.mvp.model.bean;

/**
 * 未读的赞
 */

public class DynamicPraiseOrGiftBean {

    public String customerId;


    public long createTime;

    public String photo;
    public String remarkName;
    public String nickName;
    public String giftName;
    public String giftImage;
    public double giftPrice;

}
