/*
 * Collects per-call statistics as fixed series of 30 samples and writes them into one JSON report,
 * then clears the buffers of that period. Other code fills the int series, the audio and video
 * receive records (one LongSparseArray per slot, keyed by remote uid), the per-uid RxStats from
 * rxStatsFor, the flow trackers and the TxStats slots. report writes the header fields, then an rx
 * section that joins each record's uids with RxStats and FlowStats, then the tx section through
 * reportTx. txStats must exist before report, for example through ensureTxStats, because report
 * resets every TxStats slot.
 */
package com.netease.nrtc.stats;

import android.util.LongSparseArray;

import com.netease.nrtc.base.ByteUtils;
import com.netease.nrtc.base.Checks;
import com.netease.nrtc.base.StringUtils;
import com.netease.nrtc.engine.rawapi.VideoRxStatistics;
import com.netease.nrtc.engine.rawapi.VoiceRxStatistics;

import java.util.Arrays;

public final class RtcStats implements Reportable {
    /**
     * Written as "interval" next to "samples" 30, the length of each series the constructor
     * allocates.
     */
    private final int reportInterval = 60;
    /**
     * Flow trackers keyed by remote uid. For each uid listed in an audio record, report calls
     * compute and then result, and it writes 0 for any uid that has no tracker here.
     */
    public final LongSparseArray<FlowStats> audioFlows = new LongSparseArray<>();
    /**
     * One slot per sample. Each non-null slot holds a LongSparseArray of VoiceRxStatistics keyed
     * by uid, and report nulls every slot after writing.
     */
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
    /**
     * rttMs and the other int series are written whole by reportTx, and report does not clear
     * them.
     */
    public int[] rttMs;
    public boolean p2p = false;
    /**
     * Per-uid receive counters that rxStatsFor creates on demand; report reads them but never
     * resets them.
     */
    public LongSparseArray<RxStats> rxStats = new LongSparseArray<>();
    public long startTime;
    /**
     * Null until ensureTxStats runs. After that, each of the 30 slots is one transmit sample, and
     * report zeroes it after writing.
     */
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
     * Allocates and fills the 30 slots only while the array is null, so repeated calls keep the
     * existing samples. The byte argument passed to each constructor is ignored.
     */
    public static void ensureTxStats(RtcStats rtcStats) {
        if (rtcStats.txStats == null) {
            rtcStats.txStats = new TxStats[30];
            for (int i = 0; i < 30; i++) {
                rtcStats.txStats[i] = new TxStats((byte) 0);
            }
        }
    }

    /**
     * Allocates every per-sample series with 30 entries, matching the "samples" count that report
     * writes. The strings start empty, so push_url and proxy_ip stay out of the report until they
     * are set; txStats is left to ensureTxStats.
     */
    public RtcStats() {
        this.jitterStats = new FlowStats();
        this.lossStats = new FlowStats();
        this.delayStats = new FlowStats();
        this.bweStats = new FlowStats();
        this.proxyIp = "";
        this.pushUrl = "";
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
     * Get-or-create: the first call for a uid stores a new RxStats, and later calls with the same
     * uid return that same instance, so its counters accumulate for that uid.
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
    public final void report(org.json.JSONObject json) {
        try {
            Checks.checkNotNull(json);
            json.put("uid", this.uid);
            json.put("cid", this.cid);
            json.put("turn_ip", this.turnIp);
            json.put("p2p", this.p2p);
            json.put("meeting", this.meeting);
            json.put("live", this.live);
            json.put("connect_state", this.connectState);
            json.put("interval", this.reportInterval);
            json.put("samples", 30);
            // push_url is written only for a live meeting with a non-empty URL; if either flag is
            // false, the key is omitted.
            if (this.live && this.meeting && StringUtils.isNotEmpty(this.pushUrl)) {
                json.put("push_url", this.pushUrl);
            }
            if (StringUtils.isNotEmpty(this.proxyIp)) {
                json.put("proxy_ip", this.proxyIp);
            }
            Checks.checkNotNull(json);
            // rxJson gathers one array per media kind. hasRx records whether any slot held data,
            // because a period whose slots are all null still yields arrays of empty objects.
            org.json.JSONObject rxJson = new org.json.JSONObject();
            boolean hasRx = false;
            org.json.JSONArray audioArray = new org.json.JSONArray();
            if (ByteUtils.isNotEmpty(this.audioRxRecords)) {
                Object[] records = this.audioRxRecords;
                int length = records.length;
                // Each slot becomes one JSON object, which is empty when the slot is null or has
                // no entries, so the audio array keeps one entry per sample index.
                for (int i = 0; i < length; i++) {
                    // Each non-null slot must hold a LongSparseArray keyed by uid. A null slot
                    // is treated as an empty one.
                    LongSparseArray<VoiceRxStatistics> record = (LongSparseArray<VoiceRxStatistics>) records[i];
                    org.json.JSONObject recordJson = new org.json.JSONObject();
                    if (record != null && record.size() > 0) {
                        org.json.JSONArray uArray = new org.json.JSONArray();
                        org.json.JSONArray gArray = new org.json.JSONArray();
                        org.json.JSONArray recvArray = new org.json.JSONArray();
                        org.json.JSONArray bnArray = new org.json.JSONArray();
                        org.json.JSONArray bcArray = new org.json.JSONArray();
                        org.json.JSONArray sArray = new org.json.JSONArray();
                        org.json.JSONArray fArray = new org.json.JSONArray();
                        org.json.JSONArray isArray = new org.json.JSONArray();
                        org.json.JSONArray ifArray = new org.json.JSONArray();
                        org.json.JSONArray psArray = new org.json.JSONArray();
                        org.json.JSONArray pfArray = new org.json.JSONArray();
                        // The arrays run in parallel: index k of each one describes the uid at
                        // index k of u. A null statistics value skips its uid in every array at
                        // once, so the arrays stay aligned.
                        for (int j = 0; j < record.size(); j++) {
                            VoiceRxStatistics voiceRxStatistics = (VoiceRxStatistics) record.valueAt(j);
                            if (voiceRxStatistics != null) {
                                long keyAt = (long) record.keyAt(j);
                                uArray.put(keyAt);
                                gArray.put(voiceRxStatistics.gapPacketCountPeriod);
                                // c sums the gap, normal and PLC packet counts; gap 2, normal 45
                                // and plc 3 give 50.
                                int received = voiceRxStatistics.gapPacketCountPeriod + voiceRxStatistics.normalPacketCountPeriod;
                                recvArray.put(voiceRxStatistics.plcPacketCountPeriod + received);
                                // A uid with no flow tracker still gets bc 0 instead of being
                                // dropped, which keeps the alignment.
                                FlowStats flowStats = this.audioFlows.get(keyAt);
                                if (flowStats != null) {
                                    flowStats.compute();
                                    bcArray.put(flowStats.result());
                                } else {
                                    bcArray.put(0);
                                }
                                // If the uid has no RxStats, all seven counters below are written
                                // as zero.
                                RxStats stats = this.rxStats.get(keyAt);
                                bnArray.put(stats != null ? stats.audioBytes : 0L);
                                sArray.put(stats != null ? stats.audioSamples : 0);
                                fArray.put(stats != null ? stats.audioFecFails : 0);
                                isArray.put(stats != null ? stats.audioIntervalStat : 0);
                                ifArray.put(stats != null ? stats.audioIntervalFails : 0);
                                psArray.put(stats != null ? stats.audioPlayStat : 0);
                                pfArray.put(stats != null ? stats.audioPlayFails : 0);
                            }
                        }
                        recordJson.put("u", uArray);
                        recordJson.put("g", gArray);
                        recordJson.put("c", recvArray);
                        recordJson.put("bn", bnArray);
                        recordJson.put("bc", bcArray);
                        recordJson.put("s", sArray);
                        recordJson.put("f", fArray);
                        recordJson.put("is", isArray);
                        recordJson.put("if", ifArray);
                        recordJson.put("ps", psArray);
                        recordJson.put("pf", pfArray);
                        // hasRx is set only in the non-empty branch, so rx can appear only when at
                        // least one slot had entries.
                        hasRx = true;
                    }
                    audioArray.put(recordJson);
                }
            }
            if (audioArray.length() > 0) {
                rxJson.put("audio", audioArray);
            }
            org.json.JSONArray videoArray = new org.json.JSONArray();
            if (ByteUtils.isNotEmpty(this.videoRxRecords)) {
                Object[] records = this.videoRxRecords;
                int length = records.length;
                for (int i = 0; i < length; i++) {
                    // Same slot layout as audio: one JSON object per slot, which stays empty when
                    // the slot is null or has no entries.
                    LongSparseArray<VideoRxStatistics> record = (LongSparseArray<VideoRxStatistics>) records[i];
                    org.json.JSONObject recordJson = new org.json.JSONObject();
                    if (record != null && record.size() > 0) {
                        org.json.JSONArray uArray = new org.json.JSONArray();
                        org.json.JSONArray bnArray = new org.json.JSONArray();
                        org.json.JSONArray bcArray = new org.json.JSONArray();
                        org.json.JSONArray fArray = new org.json.JSONArray();
                        org.json.JSONArray rArray = new org.json.JSONArray();
                        org.json.JSONArray iArray = new org.json.JSONArray();
                        for (int j = 0; j < record.size(); j++) {
                            // Only whether the VideoRxStatistics value is present is checked here;
                            // the values written come from RxStats and videoFlows, not from that
                            // object.
                            if (((VideoRxStatistics) record.valueAt(j)) != null) {
                                long keyAt = (long) record.keyAt(j);
                                uArray.put(keyAt);
                                // This lookup uses keyAt, so every remote user in a record gets
                                // its own bc value.
                                FlowStats flowStats = this.videoFlows.get(keyAt);
                                if (flowStats != null) {
                                    flowStats.compute();
                                    bcArray.put(flowStats.result());
                                } else {
                                    bcArray.put(0);
                                }
                                RxStats stats = this.rxStats.get(keyAt);
                                bnArray.put(stats != null ? stats.videoBytes : 0L);
                                fArray.put(stats != null ? stats.videoFps : 0);
                                // A null or empty resolution becomes "", so r keeps one string per
                                // uid.
                                rArray.put(stats != null && StringUtils.isNotEmpty(stats.videoResolution) ? (Object) stats.videoResolution : "");
                                iArray.put(stats != null ? stats.videoFrames : 0);
                            }
                        }
                        recordJson.put("u", uArray);
                        recordJson.put("bn", bnArray);
                        recordJson.put("bc", bcArray);
                        recordJson.put("f", fArray);
                        recordJson.put("r", rArray);
                        recordJson.put("i", iArray);
                        hasRx = true;
                    }
                    videoArray.put(recordJson);
                }
            }
            if (videoArray.length() > 0) {
                rxJson.put("video", videoArray);
            }
            // Both checks are needed, since rxJson can hold arrays made only of empty objects, and
            // hasRx being false rules that case out.
            if (rxJson.length() > 0 && hasRx) {
                json.put("rx", rxJson);
            }
            // Order matters: reportTx has to read the TxStats samples before the loop below zeroes
            // them.
            reportTx(json);
            // Clearing the record slots and zeroing the TxStats slots starts the next period. The
            // int series and the RxStats counters are left as they are.
            Arrays.fill(this.audioRxRecords, null);
            Arrays.fill(this.videoRxRecords, null);
            for (TxStats txStats : this.txStats) {
                txStats.reset();
            }
        } catch (Throwable t) {
            // Any failure propagates from here unchecked, and a failure that happens before the
            // clearing steps leaves this period's samples in place.
            throw sneakyThrow(t);
        }
    }

    public final class Placeholder {}

    /**
     * Builds the tx object from the five int series and, when txStats is non-empty, from 21
     * parallel arrays with one entry per TxStats slot in slot order. tx is attached only if at
     * least one key was added.
     */
    private void reportTx(org.json.JSONObject json) {
        try {
            Checks.checkNotNull(json);
            org.json.JSONObject txJson = new org.json.JSONObject();
            putIntArray(this.rttMs, "rtt", txJson);
            putIntArray(this.rttMdev, "rtt_mdev", txJson);
            putIntArray(this.audioLost, "a_lost", txJson);
            putIntArray(this.videoLost, "v_lost", txJson);
            putIntArray(this.videoFps, "v_fps", txJson);
            if (this.txStats != null && this.txStats.length > 0) {
                org.json.JSONArray setVKbpsArray = new org.json.JSONArray();
                org.json.JSONArray qosVKbpsArray = new org.json.JSONArray();
                org.json.JSONArray setVFpsArray = new org.json.JSONArray();
                org.json.JSONArray qosVFpsArray = new org.json.JSONArray();
                org.json.JSONArray realAKbpsArray = new org.json.JSONArray();
                org.json.JSONArray realAKbpsNArray = new org.json.JSONArray();
                org.json.JSONArray realVKbpsArray = new org.json.JSONArray();
                org.json.JSONArray realVKbpsNArray = new org.json.JSONArray();
                org.json.JSONArray setVQualityArray = new org.json.JSONArray();
                org.json.JSONArray realVResArray = new org.json.JSONArray();
                org.json.JSONArray txBwArray = new org.json.JSONArray();
                org.json.JSONArray aVolumeArray = new org.json.JSONArray();
                org.json.JSONArray padArray = new org.json.JSONArray();
                org.json.JSONArray vdArray = new org.json.JSONArray();
                org.json.JSONArray vrlArray = new org.json.JSONArray();
                org.json.JSONArray vIkArray = new org.json.JSONArray();
                org.json.JSONArray vInArray = new org.json.JSONArray();
                org.json.JSONArray vPkArray = new org.json.JSONArray();
                org.json.JSONArray vPnArray = new org.json.JSONArray();
                org.json.JSONArray aKArray = new org.json.JSONArray();
                org.json.JSONArray aNArray = new org.json.JSONArray();
                for (TxStats txStats : this.txStats) {
                    realAKbpsArray.put(txStats.realAudioKbps);
                    realAKbpsNArray.put(txStats.realAudioKbpsN);
                    aVolumeArray.put(txStats.audioVolume);
                    realVKbpsArray.put(txStats.realVideoKbps);
                    realVKbpsNArray.put(txStats.realVideoKbpsN);
                    setVKbpsArray.put(txStats.setVideoKbps);
                    setVFpsArray.put(txStats.setVideoFps);
                    setVQualityArray.put(txStats.setVideoQuality);
                    qosVFpsArray.put(txStats.qosVideoFps);
                    qosVKbpsArray.put(txStats.qosVideoKbps);
                    txBwArray.put(txStats.txBandwidthKbps);
                    // A null or empty resolution becomes "", so real_v_res keeps one entry per
                    // slot.
                    realVResArray.put(StringUtils.isEmpty((CharSequence) txStats.realVideoResolution) ? "" : (Object) txStats.realVideoResolution);
                    padArray.put(txStats.padKbps);
                    vdArray.put(txStats.vdKbps);
                    vrlArray.put(txStats.vrlKbps);
                    vIkArray.put(txStats.videoIK);
                    vInArray.put(txStats.videoIN);
                    vPkArray.put(txStats.videoPK);
                    vPnArray.put(txStats.videoPN);
                    aKArray.put(txStats.audioK);
                    aNArray.put(txStats.audioN);
                }
                txJson.put("set_v_kbps", setVKbpsArray);
                txJson.put("qos_v_kbps", qosVKbpsArray);
                txJson.put("qos_v_fps", qosVFpsArray);
                txJson.put("set_v_fps", setVFpsArray);
                txJson.put("real_v_kbps", realVKbpsArray);
                txJson.put("real_v_kbps_n", realVKbpsNArray);
                txJson.put("real_a_kbps", realAKbpsArray);
                txJson.put("real_a_kbps_n", realAKbpsNArray);
                txJson.put("set_v_quality", setVQualityArray);
                txJson.put("real_v_res", realVResArray);
                txJson.put("a_volume", aVolumeArray);
                txJson.put("tx_bw_kbps", txBwArray);
                txJson.put("pad_kbps", padArray);
                txJson.put("vd_kbps", vdArray);
                txJson.put("vrl_kbps", vrlArray);
                txJson.put("v_i_k", vIkArray);
                txJson.put("v_i_n", vInArray);
                txJson.put("v_p_k", vPkArray);
                txJson.put("v_p_n", vPnArray);
                txJson.put("a_k", aKArray);
                txJson.put("a_n", aNArray);
            }
            // With the constructor's 30-entry series in place, rtt alone makes this non-empty. tx
            // is dropped only when every int series is null or empty and txStats is null or empty.
            if (txJson.length() > 0) {
                json.put("tx", txJson);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes the key only for a non-null, non-empty array: {12, 15} under "rtt" gives "rtt": [12,
     * 15], while null leaves the key absent.
     */
    private static void putIntArray(int[] values, String key, org.json.JSONObject json) {
        try {
            if (values != null && values.length > 0) {
                org.json.JSONArray array = new org.json.JSONArray();
                for (int value : values) {
                    array.put(value);
                }
                json.put(key, array);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows the given throwable without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, is thrown unchanged. Since this never returns, callers write throw sneakyThrow(t)
        // only to satisfy the compiler.
        throw (T) thrown;
    }

    /**
     * Receive counters for one remote uid. report reads the audio fields for audio records, and
     * videoBytes, videoFps, videoResolution and videoFrames for video records.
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

        /**
         * Package-private entry point that ignores its byte value and delegates to the private
         * no-arg constructor.
         */
        RxStats(byte b) {
            this();
        }
    }

    /**
     * One transmit sample slot. reportTx writes 21 of its fields, each into its own JSON array,
     * and reset zeroes all of them.
     */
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
         * Returns the slot to its freshly constructed state, with numbers at 0 and
         * realVideoResolution null, which reportTx later writes as "".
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
