package cn.telnemex.telnemex.common.utils.im.attachment;

import org.a.b_2;
import org.a.c_2;

public class ByteAttachment extends BaseAttachment {

    private byte flag;

    /**
     * Type 4 must match case 4 in CustomAttachmentParser.
     */
    public ByteAttachment() {
        super(4);
    }

    @Override
    protected c_2 buildFields() {
        c_2 data =  new c_2();
        try {
            data.b("flag", flag);
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void parseFields(c_2 data) {
        try {
            // The cast keeps only the low 8 bits. For example, 300 becomes 44 and 200 becomes -56.
            flag = (byte) data.a("flag");
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

}
