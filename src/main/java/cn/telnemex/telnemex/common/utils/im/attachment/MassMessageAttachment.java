/*
 * Type-7 attachment with a title, image URL and mass_id, read and written as strings under the
 * same three keys.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class MassMessageAttachment extends BaseAttachment {

    private final String titleKey = "title";
    private final String imgUrlKey = "img_url";
    private final String massIdKey = "mass_id";
    /**
     * 标题
     */
    private String title;

    /**
     * 图片地址
     */
    private String imgUrl;
    /**
     * massId
     */
    private String massId;


    public MassMessageAttachment() {
        super(7);
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            // Keys are read in order, and the first missing one stops the rest: without img_url,
            // title is updated but imgUrl and massId keep their previous values.
            title = data.getString(titleKey);
            imgUrl = data.getString(imgUrlKey);
            massId = data.getString(massIdKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject buildFields() {
        JSONObject data = new JSONObject();
        try {
            data.put(titleKey, title);
            data.put(imgUrlKey, imgUrl);
            data.put(massIdKey, massId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
