/*
 * Type-10 attachment describing an image by its height, width and file path, all kept as strings.
 * parseFields needs all three keys, and buildFields writes the same three back.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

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


    public PictureAttachment() {
        super(10);
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            // Read in the order height, width, file path, so a missing width leaves width and
            // filePath unchanged while height is already set.
            height = data.getString(heightKey) + "";

            width = data.getString(widthKey) + "";
            filePath = data.getString(filePathKey) + "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject buildFields() {
        JSONObject data = new JSONObject();
        try {
            // Fields that are still null are dropped from the object by org.json's put.
            data.put(heightKey, height);
            data.put(widthKey, width);
            data.put(filePathKey, filePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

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
