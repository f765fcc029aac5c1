/*
 * Type-5 attachment carrying a catalog and a chartlet. CustomAttachmentParser builds it for type 5
 * when the catalog is not "gift". The two-argument constructor presets both fields for sending,
 * and parseFields needs both keys.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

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

    public CustomAttachment(String catalog, String chartlet) {
        // Runs the no-argument constructor first so the type is set to 5 before the fields are
        // filled.
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    public CustomAttachment() {
        super(5);
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            catalog = data.getString(catalogKey);
            // If reading catalog throws JSONException, chartlet keeps its previous value.
            chartlet = data.getString(chartletKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject buildFields() {
        JSONObject data = new JSONObject();
        try {
            data.put(catalogKey, catalog);
            data.put(chartletKey, chartlet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns the same field as getGiftId.
     */
    public String getChartlet() {
        return chartlet;
    }

    /** A gift message ("gift" catalog) carries the gift id as its chartlet. */
    public String getGiftId() {
        return chartlet;
    }

}
