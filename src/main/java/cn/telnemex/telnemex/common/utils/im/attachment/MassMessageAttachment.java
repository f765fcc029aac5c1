package cn.telnemex.telnemex.common.utils.im.attachment;

import org.a.b_2;
import org.a.c_2;

/**
 * Type 7 must match case 7 in CustomAttachmentParser.
 */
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
    protected void parseFields(c_2 data) {
        try {
            // Reads run in order, so an exception on title leaves imgUrl and massId unset.
            title = data.h(titleKey);
            imgUrl = data.h(imgUrlKey);
            massId = data.h(massIdKey);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    protected c_2 buildFields() {
        c_2 data = new c_2();
        try {
            data.b(titleKey, title);
            data.b(imgUrlKey, imgUrl);
            data.b(massIdKey, massId);
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return data;
    }
}
