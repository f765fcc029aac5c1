// Stand-in for NRTC's VideoRxStatistics.
package com.netease.nrtc.engine.rawapi;

public class VideoRxStatistics {
}
