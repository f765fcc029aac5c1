// Stand-in for the openinstall SDK's usage-stats reporter. The stats server is not there, so
// nothing is counted or sent.
package com.fm.openinstall.stats;

public class BaseReporter {
    public void setServerUrl(String url) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void reset() {
    }
}
