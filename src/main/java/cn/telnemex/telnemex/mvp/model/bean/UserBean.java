/*
 * A Serializable holder of one user's account, profile, binding and flag values, with public
 * fields and no logic. It declares no serialVersionUID, so adding, removing or retyping a field
 * makes copies serialized before the change unreadable.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class UserBean implements Serializable
{

    public    String token;
    public    String photo;
    public    String nickName;
    public    String job;
    public    String registerDate;
    public    String customerId;
    public    double rechargeBal;
    public    int onlineFlag;
    /**
     * specialistFlag, vedioFlag and audioFlag are Strings here, whereas SpecialistListBean and
     * TokenBean declare vedioFlag and audioFlag as int. Copying values between these beans needs
     * explicit conversion.
     */
    public    String specialistFlag;
    public    String vedioFlag;
    public    String audioFlag;
    public    String frozenType;
    public    int customerStatus;
    public    int giftDisplayFlag;
    public    int vedioDisplayFlag;
    public    String auditResult;
    public    int password;
    public    String weixin;
    public    String weibo;
    public    String weixinBound;
    public    String tollFlag;
    public    String receptionFlag;
    public    String qq;
    public    String sex;
    public    int informFlag;
    public    int voiceOpenFlag;
    public    int acctProtectFlag;
    public    int payVerifyMark;
    public    String mobile;
    public    String email;
    public    String emailVerifyMark;
    public    String unionid;
    public    int shakeFlag;
    public    int sendTimeFlag;
    public    String specName;//专家名
    public    String specPhoto;//专家图像
    public    long lastLoginTime;//上次登录时间
    public    String inviteCode;//邀请码
 
}
