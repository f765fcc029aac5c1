/*
 * Type-3 attachment with a catalog string and a chartlet string; parsing requires both keys, and
 * buildFields writes both back.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartletAttachment extends BaseAttachment {

    private final String catalogKey = "catalog";
    private final String chartletKey = "chartlet";

    private String catalog;
    private String chartlet;

    public ChartletAttachment() {
        super(3);
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            // If only chartlet is missing, catalog has already been updated while chartlet keeps
            // its old value.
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
}
