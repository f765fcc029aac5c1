/*
 * Type-8 message attachment carrying a title, time, good_at text, image URL and actionId as
 * strings. parseFields reads whichever keys are present, and buildFields writes all five back
 * under the same keys.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动卡片消息
 */
public class ActionCardAttachment extends BaseAttachment {

    private final String titleKey = "title";
    private final String timeKey = "time";
    private final String goodAtKey = "good_at";
    private final String imgUrlKey = "img_url";
    private final String actionIdKey = "actionId";

    /**
     * 标题
     */
    private String title;

    /**
     * 时间
     */
    private String time;

    private String goodAt;

    /**
     * 图片地址
     */
    private String imgUrl;
    /**
     * actionId
     */
    private String actionId;

    public ActionCardAttachment() {
        super(8);
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            // Each key is optional: a missing one leaves that field at its previous value, and
            // parsing goes on with the next key.
            if (data.has(titleKey)){
                title = data.getString(titleKey);
            }
            if (data.has(imgUrlKey)){
                imgUrl = data.getString(imgUrlKey);
            }
            if (data.has(timeKey)){
                time = data.getString(timeKey);
            }
            if (data.has(goodAtKey)){
                goodAt = data.getString(goodAtKey);
            }
            if (data.has(actionIdKey)){
                actionId = data.getString(actionIdKey);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject buildFields() {
        JSONObject data = new JSONObject();
        try {
            // org.json drops a key whose value is null, so fields never set are left out of the
            // built object.
            data.put(titleKey, title);
            data.put(imgUrlKey, imgUrl);
            data.put(timeKey, time);
            data.put(goodAtKey, goodAt);
            data.put(actionIdKey, actionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
