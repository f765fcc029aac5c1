package com.netease.nrtc.stats;

import android.util.LongSparseArray;

import com.netease.nrtc.base.ByteUtils;
import com.netease.nrtc.base.Checks;
import com.netease.nrtc.base.StringUtils;
import com.netease.nrtc.engine.rawapi.VideoRxStatistics;
import com.netease.nrtc.engine.rawapi.VoiceRxStatistics;

import java.util.Arrays;

public final class RtcStats implements Reportable {
    private final int reportInterval = 60;
    public final LongSparseArray<FlowStats> audioFlows = new LongSparseArray<>();
    public Object[] audioRxRecords;
    public int[] audioLost;
    public final FlowStats bweStats;
    public final FlowStats delayStats;
    public long endTime;
    public final FlowStats jitterStats;
    public final FlowStats lossStats;
    public String proxyIp;
    public String pushUrl;
    public final Placeholder placeholder = new Placeholder();
    public int qosLevel = 0;
    public int[] rttMdev;
    public int[] rttMs;
    public boolean p2p = false;
    public LongSparseArray<RxStats> rxStats = new LongSparseArray<>();
    public long startTime;
    public TxStats[] txStats;
    public String turnIp = "0.0.0.0";
    public long uid;
    public long cid;
    public int[] videoFps;
    public int[] videoLost;
    public final LongSparseArray<FlowStats> videoFlows = new LongSparseArray<>();
    public Object[] videoRxRecords;
    public int[] videoQuality;
    public boolean meeting;
    public boolean live;
    public long joinTime;
    public long leaveTime;
    public int connectState;

    /**
     * Lazily creates 30 slots, matching the "samples" count in report. report iterates txStats
     * without a null check, so this must run before report.
     */
    public static void ensureTxStats(RtcStats rtcStats) {
        if (rtcStats.txStats == null) {
            rtcStats.txStats = new TxStats[30];
            for (int i = 0; i < 30; i++) {
                rtcStats.txStats[i] = new TxStats((byte) 0);
            }
        }
    }

    public RtcStats() {
        this.jitterStats = new FlowStats();
        this.lossStats = new FlowStats();
        this.delayStats = new FlowStats();
        this.bweStats = new FlowStats();
        this.proxyIp = "";
        this.pushUrl = "";
        // Each per-sample array has 30 entries, one per sample in a reporting window.
        this.rttMs = new int[30];
        this.rttMdev = new int[30];
        this.audioLost = new int[30];
        this.videoLost = new int[30];
        this.videoFps = new int[30];
        this.videoQuality = new int[30];
        this.audioRxRecords = new Object[30];
        this.videoRxRecords = new Object[30];
    }

    /**
     * Creates and stores an empty entry on first use, so later calls for the same uid update the
     * same object.
     */
    public final RxStats rxStatsFor(long uid) {
        RxStats stats = this.rxStats.get(uid);
        if (stats == null) {
            stats = new RxStats((byte) 0);
            this.rxStats.put(uid, stats);
        }
        return stats;
    }

    @Override
    public final void report(org.a.c_2 json) {
        try {
            Checks.checkNotNull(json);
            json.b("uid", this.uid);
            json.b("cid", this.cid);
            json.b("turn_ip", this.turnIp);
            json.b("p2p", this.p2p);
            json.b("meeting", this.meeting);
            json.b("live", this.live);
            json.b("connect_state", this.connectState);
            json.b("interval", this.reportInterval);
            // Hard-coded to 30, which must match the array sizes created in the constructor and in
            // ensureTxStats.
            json.b("samples", 30);
            // push_url is sent only for a live meeting that has a URL set.
            if (this.live && this.meeting && StringUtils.isNotEmpty(this.pushUrl)) {
                json.b("push_url", this.pushUrl);
            }
            if (StringUtils.isNotEmpty(this.proxyIp)) {
                json.b("proxy_ip", this.proxyIp);
            }
            Checks.checkNotNull(json);
            org.a.c_2 rxJson = new org.a.c_2();
            boolean hasRx = false;
            org.a.a_2 audioArray = new org.a.a_2();
            if (ByteUtils.isNotEmpty(this.audioRxRecords)) {
                Object[] records = this.audioRxRecords;
                int length = records.length;
                for (int i = 0; i < length; i++) {
                    // Each non-null slot must hold a LongSparseArray keyed by uid. A null slot
                    // throws here, and that exception is rethrown from report.
                    LongSparseArray<VoiceRxStatistics> record = (LongSparseArray<VoiceRxStatistics>) records[i];
                    org.a.c_2 recordJson = new org.a.c_2();
                    // An empty slot still appends an empty object, so array positions stay aligned
                    // with sample indices.
                    if (record.size() > 0) {
                        org.a.a_2 uArray = new org.a.a_2();
                        org.a.a_2 gArray = new org.a.a_2();
                        org.a.a_2 recvArray = new org.a.a_2();
                        org.a.a_2 bnArray = new org.a.a_2();
                        org.a.a_2 bcArray = new org.a.a_2();
                        org.a.a_2 sArray = new org.a.a_2();
                        org.a.a_2 fArray = new org.a.a_2();
                        org.a.a_2 isArray = new org.a.a_2();
                        org.a.a_2 ifArray = new org.a.a_2();
                        org.a.a_2 psArray = new org.a.a_2();
                        org.a.a_2 pfArray = new org.a.a_2();
                        for (int j = 0; j < record.size(); j++) {
                            VoiceRxStatistics voiceRxStatistics = (VoiceRxStatistics) record.valueAt(j);
                            // Null entries are skipped in every parallel array at once, so index k
                            // refers to the same uid in u, g, c, bn and the other arrays.
                            if (voiceRxStatistics != null) {
                                long keyAt = (long) record.keyAt(j);
                                uArray.a(keyAt);
                                gArray.m(voiceRxStatistics.gapPacketCountPeriod);
                                int received = voiceRxStatistics.gapPacketCountPeriod + voiceRxStatistics.normalPacketCountPeriod;
                                // Received count = gap + normal + plc. For example, gap 2, normal
                                // 48 and plc 3 give 53.
                                recvArray.m(voiceRxStatistics.plcPacketCountPeriod + received);
                                FlowStats flowStats = this.audioFlows.get(keyAt);
                                if (flowStats != null) {
                                    // compute() is called on every report, so result() reflects
                                    // the state at the time this report is built.
                                    flowStats.compute();
                                    bcArray.a(flowStats.result());
                                } else {
                                    bcArray.m(0);
                                }
                                RxStats stats = this.rxStats.get(keyAt);
                                bnArray.a(stats != null ? stats.audioBytes : 0L);
                                sArray.m(stats != null ? stats.audioSamples : 0);
                                fArray.m(stats != null ? stats.audioFecFails : 0);
                                isArray.m(stats != null ? stats.audioIntervalStat : 0);
                                ifArray.m(stats != null ? stats.audioIntervalFails : 0);
                                psArray.m(stats != null ? stats.audioPlayStat : 0);
                                pfArray.m(stats != null ? stats.audioPlayFails : 0);
                            }
                        }
                        recordJson.b("u", uArray);
                        recordJson.b("g", gArray);
                        recordJson.b("c", recvArray);
                        recordJson.b("bn", bnArray);
                        recordJson.b("bc", bcArray);
                        recordJson.b("s", sArray);
                        recordJson.b("f", fArray);
                        recordJson.b("is", isArray);
                        recordJson.b("if", ifArray);
                        recordJson.b("ps", psArray);
                        recordJson.b("pf", pfArray);
                        hasRx = true;
                    }
                    audioArray.a(recordJson);
                }
            }
            if (audioArray.a() > 0) {
                rxJson.b("audio", audioArray);
            }
            org.a.a_2 videoArray = new org.a.a_2();
            if (ByteUtils.isNotEmpty(this.videoRxRecords)) {
                Object[] records = this.videoRxRecords;
                int length = records.length;
                for (int i = 0; i < length; i++) {
                    LongSparseArray<VideoRxStatistics> record = (LongSparseArray<VideoRxStatistics>) records[i];
                    org.a.c_2 recordJson = new org.a.c_2();
                    if (record.size() > 0) {
                        org.a.a_2 uArray = new org.a.a_2();
                        org.a.a_2 bnArray = new org.a.a_2();
                        org.a.a_2 bcArray = new org.a.a_2();
                        org.a.a_2 fArray = new org.a.a_2();
                        org.a.a_2 rArray = new org.a.a_2();
                        org.a.a_2 iArray = new org.a.a_2();
                        for (int j = 0; j < record.size(); j++) {
                            if (((VideoRxStatistics) record.valueAt(j)) != null) {
                                long keyAt = (long) record.keyAt(j);
                                uArray.a(keyAt);
                                // This lookup uses this.uid, not keyAt, so every remote user in a
                                // record gets the same bc value.
                                FlowStats flowStats = this.videoFlows.get(this.uid);
                                if (flowStats != null) {
                                    flowStats.compute();
                                    bcArray.a(flowStats.result());
                                } else {
                                    bcArray.m(0);
                                }
                                RxStats stats = this.rxStats.get(keyAt);
                                bnArray.a(stats != null ? stats.videoBytes : 0L);
                                fArray.m(stats != null ? stats.videoFps : 0);
                                rArray.a(stats != null && StringUtils.isNotEmpty(stats.videoResolution) ? (Object) stats.videoResolution : "");
                                iArray.m(stats != null ? stats.videoFrames : 0);
                            }
                        }
                        recordJson.b("u", uArray);
                        recordJson.b("bn", bnArray);
                        recordJson.b("bc", bcArray);
                        recordJson.b("f", fArray);
                        recordJson.b("r", rArray);
                        recordJson.b("i", iArray);
                        hasRx = true;
                    }
                    videoArray.a(recordJson);
                }
            }
            if (videoArray.a() > 0) {
                rxJson.b("video", videoArray);
            }
            // rx is omitted when every record was empty, even though the audio and video arrays
            // themselves held empty objects.
            if (rxJson.b() > 0 && hasRx) {
                json.b("rx", rxJson);
            }
            // tx is written before anything is cleared.
            reportTx(json);
            // The record slots and tx samples are cleared only after a report succeeds, starting a
            // new window. The rtt, loss and fps arrays are not cleared here.
            Arrays.fill(this.audioRxRecords, null);
            Arrays.fill(this.videoRxRecords, null);
            // Throws NullPointerException if ensureTxStats was never called.
            for (TxStats txStats : this.txStats) {
                txStats.reset();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final class Placeholder {}

    private void reportTx(org.a.c_2 json) {
        try {
            Checks.checkNotNull(json);
            org.a.c_2 txJson = new org.a.c_2();
            putIntArray(this.rttMs, "rtt", txJson);
            putIntArray(this.rttMdev, "rtt_mdev", txJson);
            putIntArray(this.audioLost, "a_lost", txJson);
            putIntArray(this.videoLost, "v_lost", txJson);
            putIntArray(this.videoFps, "v_fps", txJson);
            if (this.txStats != null && this.txStats.length > 0) {
                org.a.a_2 setVKbpsArray = new org.a.a_2();
                org.a.a_2 qosVKbpsArray = new org.a.a_2();
                org.a.a_2 setVFpsArray = new org.a.a_2();
                org.a.a_2 qosVFpsArray = new org.a.a_2();
                org.a.a_2 realAKbpsArray = new org.a.a_2();
                org.a.a_2 realAKbpsNArray = new org.a.a_2();
                org.a.a_2 realVKbpsArray = new org.a.a_2();
                org.a.a_2 realVKbpsNArray = new org.a.a_2();
                org.a.a_2 setVQualityArray = new org.a.a_2();
                org.a.a_2 realVResArray = new org.a.a_2();
                org.a.a_2 txBwArray = new org.a.a_2();
                org.a.a_2 aVolumeArray = new org.a.a_2();
                org.a.a_2 padArray = new org.a.a_2();
                org.a.a_2 vdArray = new org.a.a_2();
                org.a.a_2 vrlArray = new org.a.a_2();
                org.a.a_2 vIkArray = new org.a.a_2();
                org.a.a_2 vInArray = new org.a.a_2();
                org.a.a_2 vPkArray = new org.a.a_2();
                org.a.a_2 vPnArray = new org.a.a_2();
                org.a.a_2 aKArray = new org.a.a_2();
                org.a.a_2 aNArray = new org.a.a_2();
                for (TxStats txStats : this.txStats) {
                    realAKbpsArray.a(txStats.realAudioKbps);
                    realAKbpsNArray.a(txStats.realAudioKbpsN);
                    aVolumeArray.m(txStats.audioVolume);
                    realVKbpsArray.a(txStats.realVideoKbps);
                    realVKbpsNArray.a(txStats.realVideoKbpsN);
                    setVKbpsArray.a(txStats.setVideoKbps);
                    setVFpsArray.m(txStats.setVideoFps);
                    setVQualityArray.m(txStats.setVideoQuality);
                    qosVFpsArray.m(txStats.qosVideoFps);
                    qosVKbpsArray.a(txStats.qosVideoKbps);
                    txBwArray.m(txStats.txBandwidthKbps);
                    // A null resolution becomes "", keeping the array at one entry per sample.
                    realVResArray.a(StringUtils.isEmpty((CharSequence) txStats.realVideoResolution) ? "" : (Object) txStats.realVideoResolution);
                    padArray.m(txStats.padKbps);
                    vdArray.m(txStats.vdKbps);
                    vrlArray.m(txStats.vrlKbps);
                    vIkArray.a(txStats.videoIK);
                    vInArray.a(txStats.videoIN);
                    vPkArray.a(txStats.videoPK);
                    vPnArray.a(txStats.videoPN);
                    aKArray.a(txStats.audioK);
                    aNArray.a(txStats.audioN);
                }
                txJson.b("set_v_kbps", setVKbpsArray);
                txJson.b("qos_v_kbps", qosVKbpsArray);
                txJson.b("qos_v_fps", qosVFpsArray);
                txJson.b("set_v_fps", setVFpsArray);
                txJson.b("real_v_kbps", realVKbpsArray);
                txJson.b("real_v_kbps_n", realVKbpsNArray);
                txJson.b("real_a_kbps", realAKbpsArray);
                txJson.b("real_a_kbps_n", realAKbpsNArray);
                txJson.b("set_v_quality", setVQualityArray);
                txJson.b("real_v_res", realVResArray);
                txJson.b("a_volume", aVolumeArray);
                txJson.b("tx_bw_kbps", txBwArray);
                txJson.b("pad_kbps", padArray);
                txJson.b("vd_kbps", vdArray);
                txJson.b("vrl_kbps", vrlArray);
                txJson.b("v_i_k", vIkArray);
                txJson.b("v_i_n", vInArray);
                txJson.b("v_p_k", vPkArray);
                txJson.b("v_p_n", vPnArray);
                txJson.b("a_k", aKArray);
                txJson.b("a_n", aNArray);
            }
            // tx is omitted only when all int arrays are empty and there are no txStats.
            if (txJson.b() > 0) {
                json.b("tx", txJson);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void putIntArray(int[] values, String key, org.a.c_2 json) {
        try {
            // A null or empty array adds no key at all, rather than an empty array.
            if (values != null && values.length > 0) {
                org.a.a_2 array = new org.a.a_2();
                for (int value : values) {
                    array.m(value);
                }
                json.b(key, array);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows the given throwable without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Per-remote-user receive counters. Fields that are never set report as 0 or "".
     */
    public static final class RxStats {
        public long startTime;
        public long lastUpdateTime;
        public long totalBytes;
        public long audioBytes;
        public long videoBytes;
        public int videoFps;
        public String videoResolution;
        public int videoFrames;
        public int audioSamples;
        public int audioFecFails;
        public int audioIntervalStat;
        public int audioIntervalFails;
        public int audioPlayStat;
        public int audioPlayFails;

        private RxStats() {
        }

        RxStats(byte b) {
            this();
        }
    }

    public static final class TxStats {
        public long setVideoKbps;
        public long qosVideoKbps;
        public int setVideoFps;
        public int qosVideoFps;
        public long realAudioKbps;
        public long realAudioKbpsN;
        public long realVideoKbps;
        public long realVideoKbpsN;
        public int setVideoQuality;
        public String realVideoResolution;
        public int txBandwidthKbps;
        public int vdKbps;
        public int vrlKbps;
        public int padKbps;
        public int audioVolume;
        public int reservedInt;
        public float reservedFloat;
        public long videoIK;
        public long videoIN;
        public long videoPK;
        public long videoPN;
        public long audioK;
        public long audioN;

        private TxStats() {
        }

        TxStats(byte b) {
            this();
        }

        /**
         * Zeroes every sample field, including the reserved ones that are never reported, so the
         * next window starts fresh.
         */
        public final void reset() {
            this.qosVideoKbps = 0;
            this.setVideoKbps = 0;
            this.qosVideoFps = 0;
            this.setVideoFps = 0;
            this.realAudioKbpsN = 0;
            this.realAudioKbps = 0;
            this.realVideoKbpsN = 0;
            this.realVideoKbps = 0;
            this.setVideoQuality = 0;
            this.realVideoResolution = null;
            this.padKbps = 0;
            this.vrlKbps = 0;
            this.vdKbps = 0;
            this.txBandwidthKbps = 0;
            this.audioVolume = 0;
            this.reservedInt = 0;
            this.reservedFloat = 0.0f;
            this.videoPN = 0;
            this.videoPK = 0;
            this.videoIN = 0;
            this.videoIK = 0;
            this.audioN = 0;
            this.audioK = 0;
        }
    }
}
