package cn.telnemex.telnemex.common.utils.im.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.a.b_2;
import org.a.c_2;

/**
 * Maps the "type" number to an attachment class. Each class passes the same number to super or
 * buildJson, which is what makes toJson and parse round-trip.
 */
public class CustomAttachmentParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String content) {
        BaseAttachment attachment = null;
        try {
            c_2 object = new c_2(content);
            // If the content cannot be built into c_2, the catch below leaves attachment null, so
            // parse returns null.
            int type = object.d("type");
            c_2 dataObject = object.f("data");

            switch (type) {
                case 1:
                    attachment = new RockPaperScissorsAttachment();
                    break;
                case 3:
                    attachment = new ChartletAttachment();
                    break;
                // File-based types 2 and 9 do not extend BaseAttachment. Their constructors load
                // the data themselves and return directly.
                case 2:
                    return new SnapAttachment(dataObject);
                case 4:
                    attachment = new ByteAttachment();
                    break;
                case 5:
                    attachment = new CustomAttachment();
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
                // Any unlisted type, including 0, becomes a TextAttachment, which writes type 0
                // when sent again.
                default:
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
    public static String buildJson(int type, c_2 data) {
        c_2 content = new c_2();
        try {
            content.b("type", type);
            if (data != null) {
                content.b("data", data);
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }

        return content.toString();
    }

}
