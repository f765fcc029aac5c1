// Stand-in for NIM UIKit's PickerContract: the pictures in a picker's result.
package com.netease.nim.uikit.common.media.picker.model;

import android.content.Intent;

import java.util.List;

public class PickerContract {
    public static final String PHOTO_LIST = "photo_list";

    @SuppressWarnings("unchecked")
    public static List<PhotoInfo> getPhotos(Intent data) {
        return (List<PhotoInfo>) data.getSerializableExtra(PHOTO_LIST);
    }
}
