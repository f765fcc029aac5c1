// Stand-in for the openinstall SDK's server config: hosts, report URL, install id and switches,
// read from and written to JSON.
package com.fm.openinstall.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerConfig {
    private String installId;
    private String reportUrl;
    private String statsHost;
    private String aliveHost;
    private String wakeupHost;
    private boolean enabled;
    private boolean aliveStatsEnabled;
    private boolean wakeupStatsEnabled;

    public static ServerConfig parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        ServerConfig c = new ServerConfig();
        c.installId = o.optString("installId", null);
        c.reportUrl = o.optString("reportUrl", null);
        c.statsHost = o.optString("statsHost", null);
        c.aliveHost = o.optString("aliveHost", null);
        c.wakeupHost = o.optString("wakeupHost", null);
        c.enabled = o.optBoolean("enabled");
        c.aliveStatsEnabled = o.optBoolean("aliveStats");
        c.wakeupStatsEnabled = o.optBoolean("wakeupStats");
        return c;
    }

    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("installId", installId).put("reportUrl", reportUrl).put("statsHost", statsHost)
                    .put("aliveHost", aliveHost).put("wakeupHost", wakeupHost).put("enabled", enabled)
                    .put("aliveStats", aliveStatsEnabled).put("wakeupStats", wakeupStatsEnabled);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAliveStatsEnabled() {
        return aliveStatsEnabled;
    }

    public boolean isWakeupStatsEnabled() {
        return wakeupStatsEnabled;
    }

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getStatsHost() {
        return statsHost;
    }

    public void setStatsHost(String statsHost) {
        this.statsHost = statsHost;
    }

    public String getAliveHost() {
        return aliveHost;
    }

    public void setAliveHost(String aliveHost) {
        this.aliveHost = aliveHost;
    }

    public String getWakeupHost() {
        return wakeupHost;
    }

    public void setWakeupHost(String wakeupHost) {
        this.wakeupHost = wakeupHost;
    }
}
