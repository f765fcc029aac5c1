/*
 * Tests CustomAttachmentParser, which maps a JSON object with a numeric type and a data object to
 * an attachment class. roundTrip parses the text, checks the class picked for the type, and
 * serialises the result again to confirm nothing was lost or added. Other tests cover an unknown
 * type, broken input, and the trimmed JSON produced for sending.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IM custom-attachment parser (job 108): what an attachment packs parses back to the same attachment. */
@RunWith(RobolectricTestRunner.class)
public class CustomAttachmentParserTest {
    private final CustomAttachmentParser parser = new CustomAttachmentParser();

    private MsgAttachment roundTrip(String json, Class<?> expected) throws Exception {
        MsgAttachment attachment = parser.parse(json);
        assertEquals(expected, attachment.getClass());
        // Both sides go through JSONObject.toString so spacing differences drop out; toJson(false)
        // is the full form that keeps local fields.
        assertEquals(new JSONObject(json).toString(), new JSONObject(attachment.toJson(false)).toString());
        return attachment;
    }

    @Test
    public void eachKnownTypeParsesBackToItsClassWithTheSameFields() throws Exception {
        roundTrip("{\"type\":1,\"data\":{\"value\":2}}", RockPaperScissorsAttachment.class);
        roundTrip("{\"type\":2,\"data\":{\"path\":\"/s.jpg\",\"md5\":\"m5\",\"url\":\"http://h/s.jpg\",\"size\":12}}", SnapAttachment.class);
        roundTrip("{\"type\":3,\"data\":{\"catalog\":\"c\",\"chartlet\":\"x\"}}", ChartletAttachment.class);
        roundTrip("{\"type\":4,\"data\":{\"flag\":7}}", ByteAttachment.class);
        // Type 5 maps to the base CustomAttachment itself, and its chartlet field is readable
        // after parsing.
        CustomAttachment gift = (CustomAttachment) roundTrip("{\"type\":5,\"data\":{\"catalog\":\"g\",\"chartlet\":\"rose\"}}", CustomAttachment.class);
        assertEquals("rose", gift.getChartlet());
        roundTrip("{\"type\":6,\"data\":{\"mListQuestion\":\"[1,2]\",\"chartlet\":\"q\"}}", QuestionAttachment.class);
        roundTrip("{\"type\":7,\"data\":{\"title\":\"t\",\"img_url\":\"u\",\"mass_id\":\"9\"}}", MassMessageAttachment.class);
        roundTrip("{\"type\":8,\"data\":{\"title\":\"t\",\"img_url\":\"u\",\"time\":\"1\",\"good_at\":\"law\",\"actionId\":\"5\"}}", ActionCardAttachment.class);
        roundTrip("{\"type\":9,\"data\":{\"path\":\"/v.mp4\",\"url\":\"http://h/v.mp4\",\"size\":3}}", ShareAttachment.class);
        // Width and height stay strings, as they are in the JSON.
        PictureAttachment picture = (PictureAttachment) roundTrip("{\"type\":10,\"data\":{\"img_height\":\"40\",\"img_width\":\"30\",\"file_path\":\"/p.jpg\"}}", PictureAttachment.class);
        assertEquals("30", picture.getWidth());
    }

    @Test
    public void unknownTypeBecomesTextAttachmentThatKeepsItsData() throws Exception {
        MsgAttachment attachment = parser.parse("{\"type\":42,\"data\":{\"a\":\"b\"}}");
        assertEquals(TextAttachment.class, attachment.getClass());
        // An unknown type becomes a TextAttachment that writes type 0 but keeps the original data
        // object.
        assertEquals("{\"type\":0,\"data\":{\"a\":\"b\"}}", attachment.toJson(true));
    }

    @Test
    public void brokenJsonOrMissingDataParsesToNull() {
        assertNull(parser.parse("{not json"));
        // Without a data object the parser returns null, just as for text that is not JSON.
        assertNull(parser.parse("{\"type\":1}"));
    }

    @Test
    public void sendingLeavesTheLocalPathOut() throws Exception {
        MsgAttachment snap = parser.parse("{\"type\":2,\"data\":{\"path\":\"/s.jpg\",\"url\":\"u\",\"size\":1}}");
        // toJson(true) gives the outgoing form, which leaves out the local path and keeps only url
        // and size here.
        assertEquals("{\"url\":\"u\",\"size\":1}", new JSONObject(snap.toJson(true)).getJSONObject("data").toString());
    }
}
