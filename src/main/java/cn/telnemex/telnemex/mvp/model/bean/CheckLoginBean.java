package cn.telnemex.telnemex.mvp.model.bean;

/**
 * 验证登录的bean
 */

public class CheckLoginBean {

    /**
     * "Online":"0"//是否在线 0未在线  >1 在线
     * "VoiceOpenFlag":"1"// 1开 2 关
     */
    public String online;
    public String mobile;
    public String voiceOpenFlag;
    public String boundMobile;
}
