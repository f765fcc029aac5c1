/*
 * Adapts a camera proxy and a GL-backed preview view to the recorder camera interface. Display
 * view, camera id, preview size and listener setters only store values until startPreview runs.
 * The first startPreview builds the CamView and hands it the stored values. Later calls reopen the
 * camera on that view's surface texture. Flash state is an integer index that setFlashMode,
 * switchLight and getFlashType share. Methods that dereference mCamView without a null check
 * (getNativeHandle, setStartRecordTime, setFocus, release, takePhoto) need startPreview to have
 * run first.
 */
package com.aliyun.recorder;

import android.graphics.Point;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.aliyun.common.gl.GLCore;
import com.aliyun.preview.CamView;
import com.aliyun.preview.CameraProxy;
import com.aliyun.preview.TakePictureCallback;
import com.aliyun.recorder.camera.AliyunICamera;
import com.aliyun.struct.recorder.CameraParam;
import com.aliyun.struct.recorder.FlashType;
import com.qu.preview.NativePreview;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnNativeReady;
import com.qu.preview.callback.OnPictureCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.util.List;

class AliyunCamera implements AliyunICamera {
    private GLSurfaceView mGLSurfaceView;
    private OnNativeReady mNativeInitedListener;
    /**
     * Created eagerly, so proxy-only settings such as fps, rotation, zoom and camera params can be
     * applied before any preview exists.
     */
    private CameraProxy mCameraProxy = new CameraProxy();
    /**
     * Stays null until the first startPreview; the listener setters test it to decide whether to
     * store a callback or forward it at once.
     */
    private CamView mCamView;
    private int mCameraId;
    private OnTextureIdCallBack mOnTextureIdCallBack;
    private OnPictureCallBack mOnPictureCallBack;
    /**
     * Kept even by setPreviewSize; read both when the CamView is built and when the camera is
     * reopened.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;

    @Override
    public void setDisplayView(GLSurfaceView glSurfaceView) {
        mGLSurfaceView = glSurfaceView;
    }

    @Override
    public void setCameraId(int cameraId) {
        mCameraId = cameraId;
    }

    /**
     * Sets the preview size, correcting odd dimensions down to even ones
     *
     * @param width  preview width
     * @param height preview height
     * @param auto   unused
     * @return result
     */
    @Override
    public int setPreviewSize(int width, int height, boolean auto) {
        // An odd value is reduced by one rather than rounded up, e.g. a request of 721x1280 is
        // stored as 720x1280.
        if (width % 2 != 0) {
            Log.w("AliYunLog", "The preview width must be even, so auto correct preview width from " + width + " to " + (width - 1));
            --width;
        }

        if (height % 2 != 0) {
            Log.w("AliYunLog", "The preview height must be even, so auto correct preview height from " + height + " to " + (height - 1));
            --height;
        }

        mPreviewWidth = width;
        mPreviewHeight = height;
        // Always reports success; the size is only stored here and is applied at the next
        // startPreview.
        return 0;
    }

    public void setFps(int fps) {
        mCameraProxy.setFps(fps);
    }

    /**
     * Records the chosen mode index even when the proxy later rejects it, and returns the proxy's
     * result. The enum name string is what the proxy receives.
     */
    public boolean setFlashMode(FlashType flashMode) {
        boolean result = false;
        switch (flashMode) {
            case ON:
                mCurrentFlashMode = FLASH_MODE_ON;
                break;
            case AUTO:
                mCurrentFlashMode = FLASH_MODE_AUTO;
                break;
            case TORCH:
                mCurrentFlashMode = FLASH_MODE_TORCH;
                break;
            case OFF:
                mCurrentFlashMode = FLASH_MODE_OFF;
                break;
            default:
                mCurrentFlashMode = FLASH_MODE_INVALID;
                break;
        }

        if (mCurrentFlashMode == FLASH_MODE_INVALID) {
            Log.e("AliYunLog", "Invalid flash mode: " + flashMode.toString());
        } else {
            result = mCameraProxy.setFlashMode(flashMode.toString());
        }

        return result;
    }

    /**
     * OFF through TORCH are numbered 0 to 3 in the cycling order used by switchLight; 4 marks a
     * type with no mapping.
     */
    private static final int FLASH_MODE_INVALID = 4;
    private static final int FLASH_MODE_TORCH = 3;
    private static final int FLASH_MODE_ON = 2;
    private static final int FLASH_MODE_AUTO = 1;
    private static final int FLASH_MODE_OFF = 0;
    private int mCurrentFlashMode;

    public void setRotation(int rotation) {
        mCameraProxy.setRotation(rotation);
    }

    /**
     * Before the view exists, the listener is kept and passed in by the first startPreview.
     */
    public void setOnNativeReadyListener(OnNativeReady onNativeReadyListener) {
        if (mCamView != null) {
            mCamView.setOnNativeReadyListener(onNativeReadyListener);
        } else {
            this.mNativeInitedListener = onNativeReadyListener;
        }

    }

    public long getNativeHandle() {
        return mCamView.getNativeHandle();
    }

    public void setStartRecordTime(long startRecordTime) {
        mCamView.setStartRecordTime(startRecordTime);
    }

    /**
     * Starts Camera preview
     */
    @Override
    public void startPreview() {
        // The first call wires every stored setting and callback into a new CamView. Later calls
        // (after stopPreview) reuse the view and only push the current size and camera id again.
        if (mCamView == null) {
            mCamView = new CamView(mGLSurfaceView, mPreviewWidth, mPreviewHeight);
            mCamView.setOnNativeReadyListener(mNativeInitedListener);
            mCamView.setCameraProxy(mCameraProxy);
            mCamView.setDefaultCameraId(mCameraId);
            mCamView.setOnTextureIdCallback(mOnTextureIdCallBack);
            mCamView.setOnPictureCallBack(mOnPictureCallBack);
        } else {
            // Since the preview was stopped, it is necessary to re-establish a new surface in the next time
            mCamView.setPreviewSize(mPreviewWidth, mPreviewHeight);
            // The view's texture must be given to the proxy before openCam so that frames from the
            // reopened camera render into the existing preview.
            mCameraProxy.setSurfaceTexture(mCamView.getSurfaceTexture());
            mCameraProxy.openCam(mPreviewWidth, mPreviewHeight, mCameraId);
        }
    }

    @Override
    public int switchCamera() {
        // Stores the new id so that a later reopen in startPreview opens the switched camera
        // rather than the original one.
        int camId = mCameraProxy.switchCamera();
        mCameraId = camId;
        return camId;
    }

    @Override
    public FlashType switchLight() {
        // Advances one step and wraps TORCH (3) back to OFF (0), e.g. AUTO (1) becomes ON (2).
        if (mCurrentFlashMode >= FLASH_MODE_TORCH) {
            mCurrentFlashMode = FLASH_MODE_OFF;
        } else {
            mCurrentFlashMode++;
        }
        FlashType flashType = getFlashType();
        // setFlashMode writes the same index back and asks the proxy to apply it.
        boolean result = setFlashMode(flashType);
        if (!result) {
            // On rejection the index is stepped back by one, e.g. 2 back to 1, and the returned
            // type is recomputed from it.
            mCurrentFlashMode--;
            flashType = getFlashType();
        }

        return flashType;
    }

    /**
     * Inverse of the mapping in setFlashMode; an index outside 0 to 3 is logged and yields null.
     */
    private FlashType getFlashType() {
        FlashType flashType = FlashType.OFF;
        switch (mCurrentFlashMode) {
            case FLASH_MODE_TORCH:
                flashType = FlashType.TORCH;
                break;
            case FLASH_MODE_ON:
                flashType = FlashType.ON;
                break;
            case FLASH_MODE_AUTO:
                flashType = FlashType.AUTO;
                break;
            case FLASH_MODE_OFF:
                flashType = FlashType.OFF;
                break;
            default:
                Log.e("AliYunLog", "Invalid flash type:" + flashType.toString());
                flashType = null;
                break;
        }
        return flashType;
    }

    @Override
    public void setLight(FlashType flashType) {
        setFlashMode(flashType);
    }

    @Override
    public void setZoom(float ratio) {
        mCameraProxy.setZoom(ratio);
    }

    @Override
    public int getCameraCount() {
        return mCameraProxy.getCameraCount();
    }

    /**
     * Ignores its argument and always returns 0 without touching the proxy.
     */
    @Override
    public int switchCamera(CameraParam berfore) {
        return 0;
    }

    /**
     * Sets camera parameters
     *
     * @param camerParam param
     */
    @Override
    public void setCameraParam(CameraParam camerParam) {
        mCameraProxy.setCameraParam(camerParam);
    }

    @Override
    public void setFocus(Point point) {
        // Converts the touch point into fractions of the view size, e.g. (540, 960) on a 1080x1920
        // view becomes (0.5, 0.5).
        int surfaceWidth = mGLSurfaceView.getWidth(), surfaceHeight = mGLSurfaceView.getHeight();
        // A view that has not been laid out has zero size, and dividing by zero would give
        // infinite or NaN fractions, so focusing is skipped.
        if (surfaceWidth <= 0 || surfaceHeight <= 0) return;

        float focusX = 1.0f * point.x / surfaceWidth;
        float focusY = 1.0f * point.y / surfaceHeight;
        setFocus(focusX, focusY);
    }

    @Override
    public void setFocus(float focusX, float focusY) {
        float[] focusPoint = new float[]{focusX, focusY};

        // Make sure the releasing time for native object, the focus method and drawing thread
        synchronized (GLCore.sReleaseLocker) {
            // A handle of -1 means the native preview is gone; holding the lock keeps it from
            // being released between this check and the mapping call.
            long nativeHandle = mCamView.getNativeHandle();
            if (nativeHandle == -1) {
                Log.e("AliYunLog", "Native preview already has been released!Cannot focus");
                //Native Preview Already have been released
                return;
            }
            // Rewrites focusPoint in place with coordinates in the original preview's space, and
            // these rewritten values are what the proxy receives below.
            NativePreview.mapScreenToOriginalPreview(nativeHandle, focusPoint);
        }
        // Runs outside the lock because it works only on the already mapped values.
        mCameraProxy.manualFocus(focusPoint[0], focusPoint[1]);
    }

    @Override
    public void setFocusMode(int mode) {
        mCameraProxy.setFocusMode(mode);
    }

    @Override
    public void setExposureCompensationRatio(float ratio) {
        mCameraProxy.setExposureCompensationRatio(ratio);
    }

    public int getOutputWidth() {
        // Reports 0 until startPreview has created the view.
        return mCamView != null ? mCamView.getOutputWidth() : 0;
    }

    public int getOutputHeight() {
        return mCamView != null ? mCamView.getOutputHeight() : 0;
    }

    /**
     * Stops Camera preview
     */
    @Override
    public void stopPreview() {
        //Stop preview
        mCameraProxy.closeCam();
    }

    @Override
    public void release() {
        // Listeners are detached before the view is released. mCamView itself is not cleared
        // afterwards.
        mCamView.setOnNativeReadyListener(null);
        mCamView.setOnPictureCallBack(null);
        mCamView.setOnTextureIdCallback(null);
        mCamView.release();
    }

    @Override
    public void takePhoto() {
        // Captures through the preview view and delivers the result to the OnPictureCallBack.
        // takePicture instead goes through the proxy with its own callback.
        mCamView.takePicture();
    }

    @Override
    public void setOnFrameCallback(OnFrameCallBack onFrameCallBack) {
        mCameraProxy.setOnFrameCallBack(onFrameCallBack);
    }

    /**
     * Registers the proxy's internal frame hook, separate from the public callback set in
     * setOnFrameCallback.
     */
    public void setOnFrameCallbackInternal(CameraProxy.OnFrameCallBackInternal onFrameCallBack) {
        mCameraProxy.setOnFrameCallBackInternal(onFrameCallBack);
    }

    public Camera.CameraInfo getCameraInfo() {
        return mCameraProxy.getCameraInfo();
    }

    @Override
    public void setOnTextureIdCallback(OnTextureIdCallBack textureIdCallBack) {
        // Same store-or-forward pattern as setOnNativeReadyListener.
        if (mCamView != null) {
            mCamView.setOnTextureIdCallback(textureIdCallBack);
        } else {
            mOnTextureIdCallBack = textureIdCallBack;
        }
    }

    @Override
    public void setOnPictureCallback(OnPictureCallBack onPictureCallBack) {
        // Before the view exists, the callback is kept and passed in by the first startPreview.
        if (mCamView == null) {
            mOnPictureCallBack = onPictureCallBack;
        } else {
            mCamView.setOnPictureCallBack(onPictureCallBack);
        }
    }

    @Override
    public float getCurrentExposureCompensationRatio() {
        return mCameraProxy.getCurrentExposureCompensationRatio();
    }

    @Override
    public int getOrientationDiff() {
        return mCameraProxy.getOrientationDiff();
    }

    @Override
    public void takePicture(TakePictureCallback takePictureCallback) {
        mCameraProxy.takePhoto(takePictureCallback);
    }

    @Override
    public List<Camera.Size> getSupportedPictureSize() {
        return mCameraProxy.getSupportedPictureSize();
    }

    @Override
    public int setPictureSize(Camera.Size size) {
        return mCameraProxy.setPictureSize(size);
    }

}
