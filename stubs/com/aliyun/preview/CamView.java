// Stand-in for the Aliyun short-video recorder SDK's GL camera view. With no camera and no native preview it draws nothing: its
// output size is 0 and its native handle is -1 (released).
package com.aliyun.preview;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.qu.preview.callback.OnNativeReady;
import com.qu.preview.callback.OnPictureCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

public class CamView {
    public CamView(GLSurfaceView view, int width, int height) {
    }

    public void setCameraProxy(CameraProxy proxy) {
    }

    public void setDefaultCameraId(int cameraId) {
    }

    public void setPreviewSize(int width, int height) {
    }

    public int getOutputWidth() {
        return 0;
    }

    public int getOutputHeight() {
        return 0;
    }

    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public long getNativeHandle() {
        return -1;
    }

    public void setStartRecordTime(long time) {
    }

    public void takePicture() {
    }

    public void release() {
    }

    public void setOnNativeReadyListener(OnNativeReady listener) {
    }

    public void setOnPictureCallBack(OnPictureCallBack callback) {
    }

    public void setOnTextureIdCallback(OnTextureIdCallBack callback) {
    }
}
