// Stand-in for NRTC's RtcConfig: the optional engine parameters a server config sets.
package com.netease.nrtc.engine.rawapi;

public final class RtcConfig {
    public static final class CodecBitrate {
        public int operation;
        public int value;
    }

    public static final class VideoOptionalParam {
        public CodecBitrate bitrateWifi;
        public CodecBitrate bitrateCellular;
        public CodecBitrate bitrateEthernet;
    }

    public static final class AudioOptionalParam {
        public CodecBitrate bitrateWifi;
        public CodecBitrate bitrate2G;
        public CodecBitrate bitrate3G;
        public CodecBitrate bitrate4G;
    }

    public static final class NetOptionalParam {
        public static final class P2PStatus {
            public boolean enable;
        }

        public static final class DTunnel {
            public boolean enable;
        }

        public P2PStatus p2p;
        public DTunnel dTunnel;
        public int qos;
        public int fec;
        public int pacing;
        public int audioFecRate;
    }
}
