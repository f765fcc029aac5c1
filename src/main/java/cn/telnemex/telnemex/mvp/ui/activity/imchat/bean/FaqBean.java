/*
 * Holds a FAQ payload: an update time plus two lists of question-and-reply pairs, one
 * keyword-based and one normal.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.bean;

import java.util.List;

public class FaqBean {
    public String updateTime;
    public List<KeyWordBean> keyword;
    public List<NormalBean> normal;

    public class KeyWordBean {

        public String keywordQuestion;
        public String keywordReply;
    }

    public class NormalBean {

        public String normalQuestion;
        public String normalReply;
    }
}
