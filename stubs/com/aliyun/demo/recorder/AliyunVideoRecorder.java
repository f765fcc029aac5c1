// Stand-in for the Aliyun short-video recorder SDK's recorder screen. A device with no camera: the screen does not open and no
// result comes back to the caller.
package com.aliyun.demo.recorder;

import android.app.Activity;

import com.aliyun.struct.snap.AliyunSnapVideoParam;

public class AliyunVideoRecorder {
    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
    }
}
