package cn.telnemex.telnemex.common.utils.im.attachment;

import org.a.b_2;
import org.a.c_2;

public class PictureAttachment extends BaseAttachment {

    private final String imgUrlKey = "img_url";
    private final String filePathKey = "file_path";
    private final String widthKey = "img_width";
    private final String heightKey = "img_height";
    /**
     * 图片高
     */
    private String height;
    /**
     * 图片宽
     */

    private String width;
    /**
     * filePath
     */
    private String filePath;


    /**
     * Type 10 must match case 10 in CustomAttachmentParser.
     */
    public PictureAttachment() {
        super(10);
    }

    @Override
    protected void parseFields(c_2 data) {
        try {
            // Appending "" turns a null read into the text "null". Reads run in order, so an
            // exception here leaves width and filePath unset.
            height = data.h(heightKey) + "";

            width = data.h(widthKey) + "";
            filePath = data.h(filePathKey) + "";
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    protected c_2 buildFields() {
        c_2 data = new c_2();
        try {
            data.b(heightKey, height);
            data.b(widthKey, width);
            data.b(filePathKey, filePath);
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Sizes are kept as strings; callers parse them if they need numbers.
     */
    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public String getFilePath() {
        return filePath;
    }
}
