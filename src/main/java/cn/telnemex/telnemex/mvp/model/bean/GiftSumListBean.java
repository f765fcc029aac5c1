/*
 * Extends GiftBean with the giver, receiver, gift id, count, send time and type of a gift record;
 * giftInCnt is a String here.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

public class GiftSumListBean extends GiftBean{

    public String customerId;
    public String gainCustomerId;
    public String giftId;
    public String giftInCnt;
    public long sendTime;
    public int type;

    public String nickName;
    public String photo;
    public String payCustomerId;
}
