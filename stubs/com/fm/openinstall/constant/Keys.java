// Stand-in for the openinstall SDK's clipboard markers: a payload carries CLIP_MARKER, and
// EXPIRE_PREFIX followed by its expiry time in ms and "-".
package com.fm.openinstall.constant;

public final class Keys {
    public static final String CLIP_MARKER = "#fmpb#";
    public static final String EXPIRE_PREFIX = "#fmexp#";
}
