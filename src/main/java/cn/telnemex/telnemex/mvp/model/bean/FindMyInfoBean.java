/*
 * Holds one customer's nickname, photo, code, two authentication flags and four double-valued
 * balances as public fields; being Serializable, it can be passed between components whole.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class FindMyInfoBean implements Serializable {
    public String customerNickName;
    public String customerPhoto;
    public int specialistFlag;
    public double gainsBal;
    public double gainsBalTmp;
    public double rechargeBal;
    public double totalBal;
    public String customerCode;
    public int isCustomerAuthentication;
    public int isSpecialistAuthentication;
}
