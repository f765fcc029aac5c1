// Stand-in for the Aliyun short-video recorder SDK's camera. Answers as a device with no camera: nothing opens, there are 0 cameras, no
// settings take, no frames or pictures come.
package com.aliyun.preview;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.aliyun.struct.recorder.CameraParam;
import com.qu.preview.callback.OnFrameCallBack;

import java.util.Collections;
import java.util.List;

public class CameraProxy {
    public interface OnFrameCallBackInternal {
    }

    public void openCam(int width, int height, int cameraId) {
    }

    public void closeCam() {
    }

    /** The camera switched to, -1: there is none. */
    public int switchCamera() {
        return -1;
    }

    public int getCameraCount() {
        return 0;
    }

    public Camera.CameraInfo getCameraInfo() {
        return null;
    }

    public void setCameraParam(CameraParam param) {
    }

    public void setSurfaceTexture(SurfaceTexture texture) {
    }

    public boolean setFlashMode(String mode) {
        return false;
    }

    public void setFocusMode(int mode) {
    }

    public void manualFocus(float x, float y) {
    }

    public void setZoom(float ratio) {
    }

    public void setFps(int fps) {
    }

    public void setRotation(int rotation) {
    }

    public int getOrientationDiff() {
        return 0;
    }

    public void setExposureCompensationRatio(float ratio) {
    }

    public float getCurrentExposureCompensationRatio() {
        return 0;
    }

    public List<Camera.Size> getSupportedPictureSize() {
        return Collections.emptyList();
    }

    /** -1: no camera to take the size. */
    public int setPictureSize(Camera.Size size) {
        return -1;
    }

    public void takePhoto(TakePictureCallback callback) {
    }

    public void setOnFrameCallBack(OnFrameCallBack callback) {
    }

    public void setOnFrameCallBackInternal(OnFrameCallBackInternal callback) {
    }
}
