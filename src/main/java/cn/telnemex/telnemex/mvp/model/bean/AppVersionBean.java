/*
 * Serializable description of an app release: download url, text, limits, forced and open flags,
 * size, version number and name.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class AppVersionBean implements Serializable {
    public String appUrl;
    public String content;
    public int downloadCnt;
    public int downloadLimit;
    public String gotoUrl;
    public int phoneType;
    public int isForced;
    public int isOpen;
    public long issueTime;
    public int size;
    public int version;
    public String versionName;
    /**
     * Java already gives an int field 0, so this initializer changes nothing.
     */
    public int upgradeWay = 0;
}
