/*
 * Mirrors a specialist home page with three static nested types for the action, the specialist
 * profile and the gift sums. Because member types shadow same-named package classes, ActionBean,
 * CustomerspecialistBean and GiftSumListBean in this file refer to the nested versions. Many
 * fields are typed Object, so their runtime type, whether number, string or null, must be checked
 * before use, and snake_case names such as vedio_start_price sit alongside camelCase ones.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.util.List;

public class SpecHomePageBean_backup {
    public int actionCnt;
    /**
     * Typed int here, whereas SpecHomePageBean holds the same flag as a String.
     */
    public int isAttention;

    public ActionBean action;
    /**
     * Resolves to the nested GiftSumListBean below rather than the package class.
     */
    public List<GiftSumListBean> GiftSumList;
    public CustomerspecialistBean customerspecialist;

    /**
     * Static nested, so it can be built without an outer instance; commentCnt and praiseCnt are
     * ints, while giftCnt and the video fields are Object.
     */
    public static class ActionBean {
        public String customerId;
        public Object aliyunVideoId;
        public int actionStatus;
        public int commentCnt;
        public long createTime;
        public Object actionType;
        public String actionTitle;
        public long updateTime;
        public long auditTime;
        public long actionId;
        public Object giftCnt;
        public Object videoUrl;
        public Object videoIconAudit;
        public Object actionPriPhoto;
        public Object remark;
        public int praiseCnt;
        public Object videoId;
        public String actionPhoto;
        public int auditActionResult;
        public Object videoWide;
        public Object videoIcon;
        public Object videoHigh;
        public Object antistop;
    }

    /**
     * Holds profile, pricing and statistics; prices are doubles, star counts oneSt to fiveSt are
     * separate ints, and the album fields are single Strings rather than lists.
     */
    public static class CustomerspecialistBean {
        public String customerId;
        public int audioFlag;
        public double audioPrice;
        public String company;
        public int fiveSt;
        public Object lastLoginTime;
        public String industryExperience;
        /**
         * A snake_case double next to camelCase vedioPrice; as binary doubles, prices such as 0.1
         * are not held exactly.
         */
        public double vedio_start_price;
        public int vedioFlag;
        public double audio_start_price;
        public int folkcamProve;
        public Object mobile;
        public int fourSt;
        public Object sesameProve;
        public Object type;
        public Object weixinBound;
        public long updateTime;
        public double vedioPrice;
        public Object qq;
        public String report;
        public Object award_info;
        public String spe_status;
        public int auditResult;
        public int judgeCnt;
        public int attentionCnt;
        public Object code;
        /**
         * A single String here, whereas SpecDataPreviewBean keeps the album as a List<String>.
         */
        public String qualificationAlbum;
        public Object unionid;
        public int oneSt;
        public Object weibo;
        public Object weixin;
        public Object nickName;
        public Object customerStatus;
        public int nowSt;
        public Object isDeleted;
        public Object isOnline;
        public String testifyAlbum;
        public int fansCnt;
        public int threeSt;
        public Object isCertified;
        public long lastSendTime;
        public int serveVTime;
        public String speName;
        public String experience;
        public Object specialistFlag;
        public double txtPrice;
        /**
         * auto_five_st and autoFiveSt are separate ints, so setting one leaves the other at 0.
         */
        public int auto_five_st;
        public long registerDate;
        public String job;
        public String otherAlbum;
        public int beJudgeCnt;
        public int serveVCnt;
        public Object customerCode;
        public Object speId;
        public String usualCity;
        public Object st;
        public int listSortFlag;
        public int tollFlag;
        public String selfIntroduction;
        public Object txtFlag;
        /**
         * Pairs with vedio_start_time; both start times are ints, unlike the double start prices.
         */
        public int audio_start_time;
        public int userId;
        public int twoSt;
        public String antistop_dt;
        public String homepage_photo;
        public String spePhoto;
        public String identity_photo;
        public String examples;
        public int serveCnt;
        public String industry;
        public String identity_num;
        public int vedio_start_time;
        public Object token;
        public int autoFiveSt;
        public Object frozenTime;
        public int receptionFlag;
    }

    /**
     * Unlike the package-level GiftSumListBean, it extends nothing, keeps giftId and giftInCnt as
     * ints and isUse as Object.
     */
    public static class GiftSumListBean {
        public String customerId;
        public Object isUse;
        public int giftOutCnt;
        public long createTime;
        public String giftName;
        public int giftInCnt;
        public long updateTime;
        public int giftId;
    }
}
