package cn.telnemex.telnemex.mvp.model.bean;

/**
 * Order settings. The prices mix float and String types.
 */
public class OrderSetBean{

    public int audioFlag;       //音频开关，0关闭1开启
    /**
     * float can show rounding, for example 0.1 plus 0.2. Format it before display.
     */
    public float audioPrice;     //音频价格
    public int audioStartPrice; //音频起步价
    public int audioStartTime;  //音频起步时长
    public int receptionFlag;   //接单状态，1:在线可接单;2:离线;3:在忙
    /**
     * A String, unlike the float audio and video prices.
     */
    public String txtPrice;     //图文价格
    public int vedioFlag;       //视频开关，0关闭1开启
    public float vedioPrice;     //视频价格
    public int vedioStartPrice; //视频起步价
    public int vedioStartTime;  //视频起步时长

    public String spRank;

}
