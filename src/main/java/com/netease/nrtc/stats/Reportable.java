/*
 * Contract for objects that add their own fields to a shared JSON report.
 */
package com.netease.nrtc.stats;

public interface Reportable {
    void report(org.json.JSONObject json);
}
