/*
 * Holds payment-request strings that Gson maps from JSON, with no methods.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayBean
{
    public String noncestr;
    public String partnerid;
    public String timestamp;
    public String prepayid;
    public String sign;
    public String appid;
    /**
     * package is a Java keyword, so the JSON key package is mapped onto packageX.
     */
    @SerializedName(value = "package")
    public String packageX;
}
