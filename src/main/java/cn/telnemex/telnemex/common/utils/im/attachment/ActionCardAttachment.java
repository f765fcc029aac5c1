package cn.telnemex.telnemex.common.utils.im.attachment;

import org.a.b_2;
import org.a.c_2;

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

    /**
     * Type 8 must match case 8 in CustomAttachmentParser.
     */
    public ActionCardAttachment() {
        super(8);
    }

    @Override
    protected void parseFields(c_2 data) {
        try {
            // Each key is read only under its own i() check. A key that fails the check leaves its
            // field unchanged and does not stop later keys.
            if (data.i(titleKey)){
                title = data.h(titleKey);
            }
            if (data.i(imgUrlKey)){
                imgUrl = data.h(imgUrlKey);
            }
            if (data.i(timeKey)){
                time = data.h(timeKey);
            }
            if (data.i(goodAtKey)){
                goodAt = data.h(goodAtKey);
            }
            if (data.i(actionIdKey)){
                actionId = data.h(actionIdKey);
            }

        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    protected c_2 buildFields() {
        // All five keys are written every time, whether or not they were read.
        c_2 data = new c_2();
        try {
            data.b(titleKey, title);
            data.b(imgUrlKey, imgUrl);
            data.b(timeKey, time);
            data.b(goodAtKey, goodAt);
            data.b(actionIdKey, actionId);
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return data;
    }
}
