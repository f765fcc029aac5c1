/*
 * Serializable user profile covering identity, counts, ratings, social bindings, contact data and
 * a session token; many fields are typed Object, so they accept a value of any type.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

/**
 * description: CustomerBean
 */
public class CustomerBean implements Serializable {

    /**
     * userId and customerId are two distinct string ids.
     */
    public String userId;
    public String customerId;
    public String nickNameX;
    public String photoX;
    public long registerDate;
    public long lastLoginTime;
    //用户状态 0:禁用，正常(注册) 1：冻结 2:审核中  3:审核失败
    public int customerStatus;
    public String customerCode;
    public String inviteCode;
    /**
     * The Object-typed fields below need a type check before any cast, since nothing in this class
     * fixes what they hold.
     */
    public Object referrerId;
    public Object sysPhoto;
    public Object thirdPhoto;
    public String industry;
    public String job;
    public int attentionCnt;
    public int fansCnt;
    public int consultCnt;
    /**
     * Per-star counts run from fiveSt to oneSt as separate ints, with no stored total.
     */
    public int fiveSt;
    public int fourSt;
    public int threeSt;
    public int twoSt;
    public int oneSt;
    public long updateTime;
    public int isDeleted;
    public int auditResult;
    public int staffFlag;
    public int refFlag;

    public Object st;       //调了壳接口用这两个
    public Object isOnline; //调了壳接口用这两个
    public String company;
    public int sex;
    public int specialistFlag;
    //    judgeCnt 已评价的服务数
    //    beJudgeCnt 被评价的服务数
    public int judgeCnt;
    public int beJudgeCnt;
    public String remarkName;
    public String city;
    public Object
            qq,
            weixin,
            weibo;                  //  假如用户第一次没登录，又去绑定登录了，就是用  weixin weibo  判断错误信息
    public Object giftImage;
    public Object giftPrice;
    public Object isGet;
    public Object email;
    //emailVerifyMark 0:未设置  1：已激活  2：待验证
    public Object emailVerifyMark;
    public Object name;
    public Object unionid;
    public Object weixinBound;
    public Object rewardMobile;
    public Object rewardTime;
    /**
     * token and password sit in this Serializable bean, so they travel wherever an instance is
     * serialized.
     */
    public String token;

    public long birthday;
    public Object appVersion;

    public String downloadSource;
    public String password;
    public String mobile;
}
