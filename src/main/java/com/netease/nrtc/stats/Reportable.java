package com.netease.nrtc.stats;

/**
 * Writes a section of a stats report into the given JSON object.
 */
public interface Reportable {
    void report(org.a.c_2 json);
}
