// Stand-in for NRTC's FlowStats: a flow's rate over a report window. No media engine feeds it, so it reads 0.
package com.netease.nrtc.stats;

public final class FlowStats {
    public void compute() {
    }

    public int result() {
        return 0;
    }
}
