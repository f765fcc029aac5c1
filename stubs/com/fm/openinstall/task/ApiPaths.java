// Stand-in for the openinstall SDK's list of files that mark an emulator or a rooted image.
package com.fm.openinstall.task;

final class ApiPaths {
    static String[] getSimulatorPaths() {
        return new String[]{"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd"};
    }

    static String getRootMarkerPath() {
        return "/system/bin/androVM-prop";
    }

    /** Present on phones with a radio. */
    static String getMarkerFilePath() {
        return "/system/bin/rild";
    }

    static String[] getPairPaths() {
        return new String[]{"/system/xbin/su", "/system/lib/libhoudini.so"};
    }

    static String[] getTriplePaths() {
        return new String[]{"/system/bin/nox-prop", "/system/bin/ttVM-prop", "/system/bin/microvirt-prop"};
    }
}
