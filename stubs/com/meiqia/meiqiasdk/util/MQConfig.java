// Stand-in for the Meiqia customer-service SDK's settings.
package com.meiqia.meiqiasdk.util;

public class MQConfig {
    public static boolean isShowClientAvatar;
}
