package cn.telnemex.telnemex.common.utils.im.attachment;

import org.a.b_2;
import org.a.c_2;

public class CustomAttachment extends BaseAttachment {
    private final String catalogKey = "catalog";
    private final String chartletKey = "chartlet";
    /**
     * 类型
     */
    private String catalog;

    /**
     * 贴图名称
     */
    private String chartlet;

    /**
     * this() runs first so the type is set to 5 before the fields.
     */
    public CustomAttachment(String catalog, String chartlet) {
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    public CustomAttachment() {
        super(5);
    }

    /**
     * Type 5 and the same keys as ChartletAttachment; only the type number tells them apart.
     */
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

    public String getChartlet() {
        return chartlet;
    }

}
