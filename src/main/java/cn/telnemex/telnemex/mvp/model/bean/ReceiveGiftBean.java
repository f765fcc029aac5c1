/*
 * Adds gift image, name and price; a GiftSumListBean-typed reference still sees the String
 * giftInCnt.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class ReceiveGiftBean extends GiftSumListBean{

    public String giftImage;
    public String giftName;
    public double giftPrice;
    public int giftInCnt;//收礼数量，隐藏父类同名字段
}
