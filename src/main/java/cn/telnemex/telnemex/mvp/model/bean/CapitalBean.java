/*
 * Record whose cash amount, balance, mobile and target account fields are all kept as strings.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class CapitalBean {

    public String cashAmt;
    public String gainsBalTmp;
    public String mobile;
    public String targetAcct;
    public String targetName;
}
