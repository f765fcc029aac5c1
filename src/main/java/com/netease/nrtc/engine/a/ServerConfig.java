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
    public int         source;
    public long        cid;                 /** Channel id */
    public String      token;

    public List<List<String>> turnAddrs;    /** List of turn server addresses */
    public List<String>       proxyAddrs;   /** List of proxy server addresses */

    public RtcConfig.NetOptionalParam    netParam;
    public RtcConfig.VideoOptionalParam  videoParam;
    public RtcConfig.AudioOptionalParam  audioParam;
    public boolean recordEnabled = false;


    public ServerConfig(String json) throws org.a.b_2 {
        if (StringUtils.isEmpty(json)) {
            throw new IllegalArgumentException("config json is empty!");
        }
        try {
            // Throws for a non-200 code only if parsing itself fails; otherwise the code and desc
            // are kept for the caller to inspect.
            org.a.c_2 object = new org.a.c_2(json);
            code = object.d("code");

            // Only a 200 response carries source, cid, token and addresses; other codes leave
            // those fields at their defaults.
            if (code != 200) {
                if (!object.j("desc")) {
                    desc = object.h("desc");
                }
            } else {
                source = object.a("source", 0);
                cid = object.g("cid");
                token = object.h("token");
                // The "ips" object and its "turnaddrs" array are read strictly here, so their
                // absence fails the whole constructor.
                parseAddresses(object.f("ips"));
                if (!object.j("config")) {
                    parseConfig(object.f("config"));
                }
            }
        } catch (Exception e) {
            // Rethrows unchanged, so callers see the same parse or argument exception.
            throw e;
        }
    }

    private void  parseAddresses(org.a.c_2 obj) throws org.a.b_2 {
        org.a.a_2 array = obj.e("turnaddrs");
        List<List<String>> turns = new ArrayList<>();

        for (int i = 0; i < array.a(); ++i){
            List<String> subAddrs = new ArrayList<>();
            org.a.a_2 subArray = array.e(i);

            for(int j = 0; j < subArray.a(); ++j){
                subAddrs.add(subArray.h(j));
            }
            // Empty inner lists are dropped, and turnAddrs stays null rather than empty when no
            // group has entries.
            if (subAddrs.size() > 0) {
                turns.add(subAddrs);
            }
        }

        if (turns.size() > 0){
            turnAddrs = turns;
        }

        // Proxy parsing errors are only printed, so a bad "proxyaddrs" never fails the config.
        try {
            /** Proxy addrs */
            if (!obj.j("proxyaddrs")) {
                java.util.List<String> proxies = new java.util.ArrayList<>();
                org.a.a_2 pArray = obj.e("proxyaddrs");
                for (int i = 0; i < pArray.a(); ++i) {
                    proxies.add(pArray.h(i));
                }
                if (proxies.size() > 0) {
                    proxyAddrs = proxies;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void parseConfig(org.a.c_2 obj) {
        Map<String, Map<String, RtcConfig.CodecBitrate>> codecBitrates = new HashMap<>();
        if (obj!=null) {
            try {
                /** Parse video config */
                if (!obj.j("video")) {
                    org.a.a_2 array = obj.e("video");
                    Map<String, RtcConfig.CodecBitrate> videoConfig = new HashMap<>();
                    for(int i=0; i < array.a(); ++i) {
                        org.a.c_2 subObject = array.f(i);
                        if (subObject != null) {
                            RtcConfig.CodecBitrate bitrate = new RtcConfig.CodecBitrate();
                            bitrate.operation = parseOperation(subObject.h("op"));
                            bitrate.value = subObject.d("rate");
                            // Entries are keyed by network name; a repeated name keeps the last
                            // entry.
                            videoConfig.put(subObject.h("net"), bitrate);
                        }
                    }
                    codecBitrates.put("video", videoConfig);
                }

                /** Parse audio config */
                if (!obj.j("audio")) {
                    org.a.a_2 array = obj.e("audio");
                    Map<String, RtcConfig.CodecBitrate> audioConfig = new HashMap<>();
                    for(int i=0; i<array.a(); ++i) {
                        org.a.c_2 subObject = array.f(i);
                        if (subObject!=null){
                            RtcConfig.CodecBitrate bitrate = new RtcConfig.CodecBitrate();
                            bitrate.operation = parseOperation(subObject.h("op"));
                            bitrate.value = subObject.d("rate");
                            audioConfig.put(subObject.h("net"), bitrate);
                        }
                    }
                    codecBitrates.put("audio", audioConfig);
                }

                /** Parse other network infos */
                if (!obj.j("net")) {
                    org.a.c_2 netObject = obj.f("net");
                    if (netParam == null) {
                        netParam = new RtcConfig.NetOptionalParam();
                    }

                    /** Check p2p connect */
                    if (!netObject.j("p2p")) {
                        netParam.p2p = new RtcConfig.NetOptionalParam.P2PStatus();
                        netParam.p2p.enable = netObject.b("p2p");
                    }

                    /** Check data tunnel connect.  */
                    if (!netObject.j("dtunnel")) {
                        netParam.dTunnel = new RtcConfig.NetOptionalParam.DTunnel();
                        netParam.dTunnel.enable = netObject.b("dtunnel");
                    }

                    /*** Record enable. */
                    if (!netObject.j("record")) {
                        recordEnabled = netObject.b("record");
                    }

                    /** Check network QoS. */
                    if (!netObject.j("qos")) {
                        netParam.qos = netObject.d("qos");
                    }

                    /** Check FEC. */
                    if (!netObject.j("fec")) {
                        netParam.fec = netObject.d("fec");
                    }

                    /** Check pacing. */
                    if (!netObject.j("pacing")) {
                        netParam.pacing = netObject.d("pacing");
                    }

                    /** Check audio FEC rate. */
                    if (!netObject.j("audio_fec_rate")) {
                        netParam.audioFecRate = netObject.d("audio_fec_rate");
                    }
                }
            } catch (org.a.b_2 e) {
                e.printStackTrace();
            }
        }

        /** Check video codec configs. */
        Map<String, RtcConfig.CodecBitrate> videoConfig = codecBitrates.get("video");
        Map<String, RtcConfig.CodecBitrate> audioConfig = codecBitrates.get("audio");
        // Only the known network keys are copied; any other key in the map is ignored, and a
        // missing key leaves the field unchanged.
        if (videoConfig != null) {
            if (videoParam == null) {
                videoParam = new RtcConfig.VideoOptionalParam();
            }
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
        // A null operation name throws NullPointerException from the string switch; unrecognised
        // names fall through to 0.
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
