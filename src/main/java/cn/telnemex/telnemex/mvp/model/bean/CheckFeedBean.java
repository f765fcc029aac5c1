/*
 * Unread review messages covering both certificate review and post review; most fields are
 * strings, and the audit id and times are longs.
 */
package cn.telnemex.telnemex.mvp.model.bean;

/**
 * 检测是否有关动态审核消息的未读数
 */

public class CheckFeedBean {

    public String CertCaStatus;
    public String CertId;
    public String CertIsRead;
    public String CertRemark;
    public long DynamicAuditId;
    public long actionAuditTime;
    public String actionId;
    /**
     * The post review read flag is an int, while the certificate read flag above is a string.
     */
    public int actionIsRead;
    public String actionRemark;
    public String actionTitle;
    public String auditActionResult;
    public String certSpecialistFlag;   // 2 认证, 1 已上传, 0 未上传
    public String customerId;
    public long updateTime;
}
