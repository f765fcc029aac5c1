package cn.telnemex.telnemex.common.utils.im.attachment;

import org.a.b_2;
import org.a.c_2;

public class ChartletAttachment extends BaseAttachment {

    private final String catalogKey = "catalog";
    private final String chartletKey = "chartlet";

    private String catalog;
    private String chartlet;

    /**
     * Type 3 must match case 3 in CustomAttachmentParser. It shares its keys with
     * CustomAttachment, which uses type 5.
     */
    public ChartletAttachment() {
        super(3);
    }

    @Override
    protected void parseFields(c_2 data) {
        try {
            catalog = data.h(catalogKey);
            // If reading catalog throws b_2, chartlet keeps its previous value.
            chartlet = data.h(chartletKey);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    protected c_2 buildFields() {
        c_2 data = new c_2();
        try {
            data.b(catalogKey, catalog);
            data.b(chartletKey, chartlet);
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return data;
    }
}
