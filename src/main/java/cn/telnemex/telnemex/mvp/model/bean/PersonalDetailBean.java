/*
 * Aggregates a customer's profile, an action, a list of access strings, a gift list and a
 * small-video count string into one Serializable object.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

import java.io.Serializable;
import java.util.List;

public class PersonalDetailBean implements Serializable {
    public CustomerBean customerInfo;
    public ActionBean action;
    public List<String> accessList;
    public List<GiftBean> giftList;
    public String smallVideoCount;
}
