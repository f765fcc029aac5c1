/*
 * Holds one shared OpenInstallCore, created when this class is first loaded.
 */
package com.fm.openinstall.task;

final class DefaultsHolder{
    static final OpenInstallCore instance = new OpenInstallCore((byte) 0);
}
