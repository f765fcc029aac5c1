/*
 * Holds a referral summary: a code, the user's number, referred amount and count, and a list of
 * top entries, each a nested TopInfoBean whose fields are all Strings.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.util.List;

public class RecommendBean {

    public String code;
    public String myNumber;
    public String refCustAmt;
    public String refCustCnt;
    public List<TopInfoBean> topInfo;

    /**
     * Static nested, so entries can be created without an outer RecommendBean; rownum and the
     * amounts are Strings and need parsing before any sort or sum.
     */
    public static class TopInfoBean {

        public String amt;
        public String cnt;
        public String nickName;
        public String opCustomerId;
        public String photo;
        public String registerDate;
        public String registerFlag;
        public String remarkName;
        public String rewardAmt;
        public String rownum;
        public String specialistFlag;
    }
}
