/*
 * Holds start price, start time, price, nickname, photo and abnormal time as strings; the full
 * constructor fills all six in parameter order, while the empty one leaves each null.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class AVChatExtendMessage {

    public String startPrice;
    public String startTime;
    public String price;

    public String nickName;
    public String photo;

    public String abnormalTime;

    public AVChatExtendMessage(String startPrice, String startTime, String price, String nickName, String photo, String abnormalTime) {
        this.startPrice = startPrice;
        this.startTime = startTime;
        this.price = price;
        this.nickName = nickName;
        this.photo = photo;
        this.abnormalTime = abnormalTime;
    }

    public AVChatExtendMessage() {
    }
}
