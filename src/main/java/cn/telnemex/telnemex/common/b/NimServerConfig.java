/*
 * Package-private lookup for a custom app key and server addresses. Both methods return null, so
 * NimSdkConfig leaves those fields unchanged.
 */
package cn.telnemex.telnemex.common.b;

import com.netease.nimlib.sdk.ServerAddresses;

class NimServerConfig {

    /**
     * 自定义的appKey，没有时返回null
     */
    static String getAppKey() {
        return null;
    }

    /**
     * 自定义的服务器地址，没有时返回null
     */
    static ServerAddresses getServerAddresses() {
        return null;
    }

}
