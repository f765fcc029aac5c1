// Stand-in for the NIM SDK's StatusBarNotificationConfig: how new-message notifications look and sound.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    public boolean downTimeToggle;
    public boolean hideContent;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public String notificationSound;
    public int notificationSmallIconId;
    public Class<? extends Activity> notificationEntrance;
}
