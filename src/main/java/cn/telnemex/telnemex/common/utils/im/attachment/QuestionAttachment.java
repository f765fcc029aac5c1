/*
 * Type-6 attachment pairing an mListQuestion string with a chartlet string; parseFields reads both
 * keys in that order, and buildFields writes them back under the same names.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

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
    protected void parseFields(JSONObject data) {
        try {
            // If reading the first key throws JSONException, chartlet is never read and stays unset.
            listQuestion = data.getString(listQuestionKey);
            chartlet = data.getString(chartletKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject buildFields() {
        JSONObject data = new JSONObject();
        try {
            // org.json omits a key whose value is still null, so a new object builds as {} and
            // sends {"type":6,"data":{}}.
            data.put(listQuestionKey, listQuestion);
            data.put(chartletKey, chartlet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
