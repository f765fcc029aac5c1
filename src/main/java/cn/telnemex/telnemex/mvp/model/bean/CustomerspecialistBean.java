/*
 * Serializable specialist profile holding ratings, prices per medium, serve counts and times,
 * certification data and photos; several fields are typed Object.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

/**
 * 获取个人信息的bean
 */

public class CustomerspecialistBean implements Serializable {

    /**
     * userId is an int here, though CustomerBean stores it as a String.
     */
    public int userId;
    public String customerId;
    public String nickName;
    public int customerStatus;
    public int specialistFlag;
    public Object qq;
    public String company;
    public int judgeCnt;
    public int beJudgeCnt;
    public int attentionCnt;
    public int fansCnt;
    public int fiveSt;
    public int fourSt;
    public int threeSt;
    public int twoSt;
    public int oneSt;
    /**
     * Prices are doubles, but the audio and video start prices are ints.
     */
    public double txtPrice;
    public int serveCnt;
    public int receptionFlag;

    public String industryExperience;
    public String isCertified;
    public String otherAlbum;
    public String homepagePhoto;
    public String identityNum;
    public String weibo;
    public String testifyAlbum;
    public String qualificationAlbum;
    /**
     * An int, unlike vedioPrice below, which is a double.
     */
    public int vedioStartPrice;
    public Object weixinBound;
    public Object weixin;
    public long lastSendTime;
    public long updateTime;
    public long registerDate;
    /**
     * st is a float here, while nowSt below is an int.
     */
    public float st;
    public String usualCity;
    public int vedioStartTime;
    public String speName;
    public int tollFlag;
    public int listSortFlag;
    public String spePhoto;
    public int type;
    public String job;
    public int nowSt;
    public double audioPrice;
    /**
     * Object-typed fields such as code, token and mobile have no fixed type and need checking
     * before a cast.
     */
    public Object code;
    public int serveACnt;
    public String speStatus;
    public int audioStartTime;
    public String awardInfo;
    public int audioFlag;
    public Object txtFlag;
    public int autoFiveSt;
    public String speId;
    public Object sesameProve;
    public double serveVTime;
    public String experience;
    public int folkcamProve;
    public Object lastLoginTime;
    public String identityPhoto;
    public double serveATime;
    public String examples;
    public double vedioPrice;
    /**
     * The only field with an initializer: it starts as an empty string, not null.
     */
    public String speCode = "";
    public Object customerCode;
    public Object mobile;
    public Object frozenTime;
    public int serveVCnt;
    public Object unionid;
    public String report;
    public int audioStartPrice;
    public Object token;
    public String antistopDt;
    public int vedioFlag;
    public int auditResult;
    public String industry;
    public Object isDeleted;
    public Object isOnline;

    public String selfIntroduction;
}
