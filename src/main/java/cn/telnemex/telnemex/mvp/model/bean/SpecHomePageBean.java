/*
 * Gathers a specialist home page: profile, an action, a gift-summary ArrayList, counts, relation
 * and attention flags, and served and abnormal seconds for video and audio.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecHomePageBean implements Serializable {
    public CustomerspecialistBean customerspecialist;
    public ActionBean action;
    public ArrayList<GiftSumListBean> GiftSumList;
    public int count;//专家顾问的粉丝数
    public int actionCnt;
    public int giftCount;
    /**
     * Compare it as a String, "1" rather than 1, while relationType beside it is an int.
     */
    public String isAttention;//1:已关注,0:未关注
    public int relationType;//相互关系，0:无关注，1:互相关注，2:被关注
    public String remarkName;//备注名 仅有一个情况不为null,备注名为空且名字为空，则remarkName为null
    public String remarkRecord;
    public String isSpecialistAuthentication;//0未过审,1已过审
    /**
     * Counted in seconds, so 150 reads as 2 minutes 30 seconds.
     */
    public int vedioServeSecond;//视频提供服务时长
    public int audioServeSecond;//音频提供服务时长
    public int videoAbnormityTime;//视频异常时长
    public int audioAbnormityTime;//音频影响成功单时长
}
