// Stand-in for the Aliyun short-video recorder SDK's recorder screen, on a device with no camera: it records nothing, writes a
// plain placeholder clip (an MP4 file-type box, no frames) and returns it at once as a recording, as the recorder returns one
// to its caller: "result_type" 4002 (recorded) and the clip's path under "output_path".
package com.aliyun.demo.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.struct.snap.AliyunSnapVideoParam;

import java.io.File;
import java.io.FileOutputStream;

public class AliyunVideoRecorder extends Activity {
    private static final byte[] PLACEHOLDER_CLIP = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        activity.startActivityForResult(new Intent(activity, AliyunVideoRecorder.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File clip = new File(getCacheDir(), System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(PLACEHOLDER_CLIP);
            setResult(RESULT_OK, new Intent().putExtra("result_type", 4002).putExtra("output_path", clip.getPath()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
