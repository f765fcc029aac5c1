// Stand-in for NIM UIKit's StorageType: folders under the SDK storage root.
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_TEMP
}
