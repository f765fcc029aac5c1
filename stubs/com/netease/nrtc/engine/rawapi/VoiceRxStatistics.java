// Stand-in for NRTC's VoiceRxStatistics: audio packets received in a period.
package com.netease.nrtc.engine.rawapi;

public class VoiceRxStatistics {
    public int gapPacketCountPeriod;
    public int normalPacketCountPeriod;
    public int plcPacketCountPeriod;
}
