/*
 * Device registration record for a customer, with token, IMEI, model and OS version, plus integer
 * flags for phone type, use and deletion.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class AccountProBean {
    public int id;
    public String customerId;
    public String deviceToken;
    public String phoneImei;
    public String phoneModel;
    public String phoneVersion;
    //0 iPhone 1 Android
    public int phoneType;
    public int isUse;
    public long createdDate;
    public int isDeleted;
}
