/*
 * Turns a custom message's JSON text into an attachment object. parse reads the numeric "type" and
 * the "data" object and picks a class from the type. BaseAttachment subclasses then fill
 * themselves through load, while types 2 and 9 build file-style attachments straight from the
 * data. buildJson is the reverse wrapper that every toJson here uses.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAttachmentParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String content) {
        BaseAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(content);
            // If the content cannot be built into JSONObject, the catch below leaves attachment null, so
            // parse returns null.
            int type = object.getInt("type");
            // Both keys are required: a missing type, or a data value that is not an object, makes
            // the getter throw, and parse returns null.
            JSONObject dataObject = object.getJSONObject("data");

            switch (type) {
                case 1:
                    attachment = new RockPaperScissorsAttachment();
                    break;
                case 3:
                    attachment = new ChartletAttachment();
                    break;
                case 2:
                    // Returned at once, so the load step after the switch is skipped; the
                    // constructor has already read dataObject.
                    return new SnapAttachment(dataObject);
                case 4:
                    attachment = new ByteAttachment();
                    break;
                case 5:
                    // E.g. data {"catalog":"gift","chartlet":"12"} gives GiftAttachment, while any
                    // other or missing catalog gives CustomAttachment.
                    attachment = "gift".equals(dataObject.optString("catalog")) ? new GiftAttachment() : new CustomAttachment();
                    break;
                case 7:
                    attachment = new MassMessageAttachment();
                    break;
                case 8:
                    attachment = new ActionCardAttachment();
                    break;

                case 6:
                    attachment = new QuestionAttachment();
                    break;
                case 9:
                    return new ShareAttachment(dataObject);
                case 10:
                    attachment = new PictureAttachment();
                    break;
                default:
                    // Type 0 and any unlisted code, such as 11, fall here and keep the raw data
                    // text.
                    attachment = new TextAttachment();
                    break;
            }

            if (attachment != null) {
                attachment.load(dataObject);
            }
        } catch (Exception e) {

        }

        return attachment;
    }

    // 生成自定义消息附件的json内容
    public static String buildJson(int type, JSONObject data) {
        JSONObject content = new JSONObject();
        try {
            content.put("type", type);
            // With null data only the type is written, e.g. {"type":0}.
            if (data != null) {
                content.put("data", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return content.toString();
    }

}
