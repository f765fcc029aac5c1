/*
 * Parses a server config JSON reply into public fields. A code other than 200 keeps only the
 * optional desc; code 200 requires cid, token and an ips object with turnaddrs, and optionally
 * reads source and a config object. parseAddresses fills the TURN and proxy lists, leaving each
 * null when it would be empty. parseConfig turns per-network bitrate arrays and net flags into
 * RtcConfig optional parameters, creating each only when its section is present. Missing required
 * keys throw JSONException from the constructor, while JSON errors inside config are printed and
 * end parsing of the rest of config.
 */
package com.netease.nrtc.engine.a;

import com.netease.nrtc.base.StringUtils;
import com.netease.nrtc.engine.rawapi.RtcConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server configuration.
 */
public final class ServerConfig {
    public int         code;          /** The code of server config */
    public String      desc = "";          /** The description of server config */
    /**
     * Defaults to 0 when the reply has no source.
     */
    public int         source;
    public long        cid;                 /** Channel id */
    public String      token;

    /**
     * Each inner list is one group of TURN addresses; the field stays null if no non-empty group
     * was found.
     */
    public List<List<String>> turnAddrs;    /** List of turn server addresses */
    public List<String>       proxyAddrs;   /** List of proxy server addresses */

    public RtcConfig.NetOptionalParam    netParam;
    public RtcConfig.VideoOptionalParam  videoParam;
    public RtcConfig.AudioOptionalParam  audioParam;
    /**
     * Set from the record flag inside config.net, not from netParam.
     */
    public boolean recordEnabled = false;


    public ServerConfig(String json) throws org.json.JSONException {
        // Empty input is rejected with IllegalArgumentException before any JSON parsing.
        if (StringUtils.isEmpty(json)) {
            throw new IllegalArgumentException("config json is empty!");
        }
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            code = object.getInt("code");

            // For a failure code, only desc is read, and only if present and not JSON null; cid
            // stays 0 and token, lists and params stay null.
            if (code != 200) {
                if (!object.isNull("desc")) {
                    desc = object.getString("desc");
                }
            } else {
                source = object.optInt("source", 0);
                cid = object.getLong("cid");
                token = object.getString("token");
                parseAddresses(object.getJSONObject("ips"));
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // skips parseConfig.
                if (!object.isNull("config")) {
                    parseConfig(object.getJSONObject("config"));
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    private void  parseAddresses(org.json.JSONObject obj) throws org.json.JSONException {
        org.json.JSONArray array = obj.getJSONArray("turnaddrs");
        List<List<String>> turns = new ArrayList<>();

        // Empty inner arrays are dropped, e.g. [["a","b"],[]] gives a single group holding a and
        // b.
        for (int i = 0; i < array.length(); ++i){
            List<String> subAddrs = new ArrayList<>();
            org.json.JSONArray subArray = array.getJSONArray(i);

            for(int j = 0; j < subArray.length(); ++j){
                subAddrs.add(subArray.getString(j));
            }
            if (subAddrs.size() > 0) {
                turns.add(subAddrs);
            }
        }

        // With no non-empty groups turnAddrs keeps its earlier value, null after construction.
        if (turns.size() > 0){
            turnAddrs = turns;
        }

        // Proxy parsing failures are printed and ignored, so the TURN list already set is kept.
        try {
            /** Proxy addrs */
            if (!obj.isNull("proxyaddrs")) {
                java.util.List<String> proxies = new java.util.ArrayList<>();
                org.json.JSONArray pArray = obj.getJSONArray("proxyaddrs");
                for (int i = 0; i < pArray.length(); ++i) {
                    proxies.add(pArray.getString(i));
                }
                if (proxies.size() > 0) {
                    proxyAddrs = proxies;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void parseConfig(org.json.JSONObject obj) {
        // Maps "video" and "audio" to bitrates keyed by network name; it is filled first and
        // applied to the param objects after the try block.
        Map<String, Map<String, RtcConfig.CodecBitrate>> codecBitrates = new HashMap<>();
        if (obj!=null) {
            try {
                /** Parse video config */
                if (!obj.isNull("video")) {
                    org.json.JSONArray array = obj.getJSONArray("video");
                    Map<String, RtcConfig.CodecBitrate> videoConfig = new HashMap<>();
                    for(int i=0; i < array.length(); ++i) {
                        org.json.JSONObject subObject = array.getJSONObject(i);
                        if (subObject != null) {
                            RtcConfig.CodecBitrate bitrate = new RtcConfig.CodecBitrate();
                            bitrate.operation = parseOperation(subObject.getString("op"));
                            bitrate.value = subObject.getInt("rate");
                            // Keyed by the net name, so a repeated name keeps the last entry in
                            // the array.
                            videoConfig.put(subObject.getString("net"), bitrate);
                        }
                    }
                    codecBitrates.put("video", videoConfig);
                }

                /** Parse audio config */
                if (!obj.isNull("audio")) {
                    org.json.JSONArray array = obj.getJSONArray("audio");
                    Map<String, RtcConfig.CodecBitrate> audioConfig = new HashMap<>();
                    for(int i=0; i<array.length(); ++i) {
                        org.json.JSONObject subObject = array.getJSONObject(i);
                        if (subObject!=null){
                            RtcConfig.CodecBitrate bitrate = new RtcConfig.CodecBitrate();
                            bitrate.operation = parseOperation(subObject.getString("op"));
                            bitrate.value = subObject.getInt("rate");
                            audioConfig.put(subObject.getString("net"), bitrate);
                        }
                    }
                    codecBitrates.put("audio", audioConfig);
                }

                /** Parse other network infos */
                if (!obj.isNull("net")) {
                    org.json.JSONObject netObject = obj.getJSONObject("net");
                    // netParam is created only when a net section exists, and reused if already
                    // set.
                    if (netParam == null) {
                        netParam = new RtcConfig.NetOptionalParam();
                    }

                    /** Check p2p connect */
                    if (!netObject.isNull("p2p")) {
                        // p2p and dTunnel are objects holding the flag, so an absent key leaves
                        // them null rather than false.
                        netParam.p2p = new RtcConfig.NetOptionalParam.P2PStatus();
                        netParam.p2p.enable = netObject.getBoolean("p2p");
                    }

                    /** Check data tunnel connect.  */
                    if (!netObject.isNull("dtunnel")) {
                        netParam.dTunnel = new RtcConfig.NetOptionalParam.DTunnel();
                        netParam.dTunnel.enable = netObject.getBoolean("dtunnel");
                    }

                    /*** Record enable. */
                    if (!netObject.isNull("record")) {
                        recordEnabled = netObject.getBoolean("record");
                    }

                    /** Check network QoS. */
                    if (!netObject.isNull("qos")) {
                        netParam.qos = netObject.getInt("qos");
                    }

                    /** Check FEC. */
                    if (!netObject.isNull("fec")) {
                        netParam.fec = netObject.getInt("fec");
                    }

                    /** Check pacing. */
                    if (!netObject.isNull("pacing")) {
                        netParam.pacing = netObject.getInt("pacing");
                    }

                    /** Check audio FEC rate. */
                    if (!netObject.isNull("audio_fec_rate")) {
                        netParam.audioFecRate = netObject.getInt("audio_fec_rate");
                    }
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }

        /** Check video codec configs. */
        Map<String, RtcConfig.CodecBitrate> videoConfig = codecBitrates.get("video");
        Map<String, RtcConfig.CodecBitrate> audioConfig = codecBitrates.get("audio");
        if (videoConfig != null) {
            if (videoParam == null) {
                videoParam = new RtcConfig.VideoOptionalParam();
            }
            // Video only uses the names cellular, ethernet and wifi; entries for other network
            // names are ignored.
            if (videoConfig.containsKey("cellular")) {
                videoParam.bitrateCellular = videoConfig.get("cellular");
            }
            if (videoConfig.containsKey("ethernet")) {
                videoParam.bitrateEthernet = videoConfig.get("ethernet");
            }
            if (videoConfig.containsKey("wifi")) {
                videoParam.bitrateWifi = videoConfig.get("wifi");
            }
        }

        /** Check audio codec configs. */
        if (audioConfig != null) {
            if (audioParam == null) {
                audioParam = new RtcConfig.AudioOptionalParam();
            }
            // Audio only uses the names 2g, 3g, 4g and wifi; other names such as cellular are
            // ignored here.
            if (audioConfig.containsKey("2g")) {
                audioParam.bitrate2G = audioConfig.get("2g");
            }
            if (audioConfig.containsKey("3g")) {
                audioParam.bitrate3G = audioConfig.get("3g");
            }
            if (audioConfig.containsKey("4g")) {
                audioParam.bitrate4G = audioConfig.get("4g");
            }
            if (audioConfig.containsKey("wifi")) {
                audioParam.bitrateWifi = audioConfig.get("wifi");
            }
        }
    }

    /** Maps the operation name to its code: force and unknown 0, upper 1, lower 2. */
    private static int  parseOperation(String s) {
        int res = 0;
        switch(s) {
            case "force":
                res = 0;
                break;
            case "upper":
                res = 1;
                break;
            case "lower":
                res = 2;
                break;
        }
        return res;
    }
}
