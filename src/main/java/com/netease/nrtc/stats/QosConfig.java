/*
 * Holds the QoS settings and writes all five of them to the report object on every call, with no
 * flag gating the write.
 */
package com.netease.nrtc.stats;

public final class QosConfig implements Reportable {
    public int qosScene;
    public int qosStrategy = 2;
    /**
     * Private with no setter in this class, so each report carries its initial value 1.
     */
    private int qosAlgorithm = 1;
    public int fecAlgorithm = 1;
    public int pacingSend = 1;

    @Override
    public final void report(org.json.JSONObject json) {
        try {
            json.put("qos_scene", qosScene);
            json.put("qos_algorithm", qosAlgorithm);
            json.put("qos_strategy", qosStrategy);
            json.put("fec_algorithm", fecAlgorithm);
            json.put("pacing_send", pacingSend);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows the given throwable without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class Placeholder {}
}
