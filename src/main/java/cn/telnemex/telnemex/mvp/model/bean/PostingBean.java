/*
 * Gathers profile, post, share, order and notice fields in one mostly String-typed record, so
 * values such as distance, fansCnt or minPrice need parsing before arithmetic. Identity depends
 * only on customerId: equals and hashCode ignore all other fields, so two posts by the same
 * customer compare equal and collapse to one entry in a HashSet or one HashMap key.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class PostingBean implements Serializable {

    public String accessId;
    public String age;
    public String album;
    public String connectedCnt;
    public String createTime;
    public String customerId;
    public String deviceToken;
    /**
     * Held as text such as "1.5", so sorting by distance needs a numeric parse first; plain string
     * order would put "10" before "9".
     */
    public String distance;
    public String fansCnt;
    public List<String> friends;

    public String id;
    public String job;
    public String judgeHighlyCnt;
    public String judgeTotalCnt;
    public String lastServeTime;
    public String latitude;
    public String longitude;
    public String minPrice;
    public String motto;
    public String news;
    public String nickName;
    public String online;
    public String photo;
    public String rateOfCall;
    public String relation;
    public String relationType;
    public String reportCnt;
    public String sex;
    public String updateTime;
    public String validMinute;
    public String warnStatus;

    public String key;  //消息key
    public String status;   //状态
    public String isCertified;  //是否验证，1：是，0：否
    public String photoUrl; //照片地址
    public String videoPath;    //视频地址
    public String msg; //消息

    public String postId;
    public String customerRelation;

    public String postPlace;    //地点
    public String postPrice;    //价格
    public String postTags;
    public String postTime;     //时间
    public String postTitle;
    public String postType;   //类型：action, news
    public String title;    //标题
    public String videoFrame; //视频帧
    public String serveMinute;
    public String isSend; //公告 是否发送

    public int code; //专家顾问详情页的接口是int(正常为"0") 专家顾问预览是String(0是正常)
    public String specifier;
    public String orderId;  //订单id
    public String shareCode;
    public String snapshotId;
    public String staffFlag;

    public String tradeId;

    public String opCustomerId;

    public String privacyFlag;
    public String sendObject;
    public String sendSex;
    public String isHide; //是否隐藏
    /**
     * The only boolean, false by default; it takes no part in equality, so toggling it never
     * changes how two beans compare.
     */
    public boolean isSelected; //是否选中
    /**
     * Defaults to 0, outside the listed values 1 to 3, whenever it is never set.
     */
    public int goddessType; //女神类型，1:恋爱达人，2:爱美女神，3:全能女神


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostingBean that = (PostingBean) o;

        // Two null ids count as equal; ids "7" and "7" match even when postId or every other field
        // differs.
        return customerId != null ? customerId.equals(that.customerId) : that.customerId == null;

    }

    @Override
    public int hashCode() {
        // A null id maps to 0, so the hash agrees with equals.
        return customerId != null ? customerId.hashCode() : 0;
    }
}
