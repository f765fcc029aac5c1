package cn.telnemex.telnemex.common.utils.im.attachment;

import org.a.b_2;
import org.a.c_2;

/**
 * Type 6 must match case 6 in CustomAttachmentParser or the message will not parse back into this
 * class.
 */
public class QuestionAttachment extends BaseAttachment {
    private final String listQuestionKey = "mListQuestion";
    private final String chartletKey = "chartlet";

    private String listQuestion;

    /**
     * 贴图名称
     */
    private String chartlet;


    public QuestionAttachment() {
        super(6);
    }

    @Override
    protected void parseFields(c_2 data) {
        try {
            // If reading the first key throws b_2, chartlet is never read and stays unset.
            listQuestion = data.h(listQuestionKey);
            chartlet = data.h(chartletKey);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    protected c_2 buildFields() {
        c_2 data = new c_2();
        try {
            data.b(listQuestionKey, listQuestion);
            data.b(chartletKey, chartlet);
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return data;
    }
}
