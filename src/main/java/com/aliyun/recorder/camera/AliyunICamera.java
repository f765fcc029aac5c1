package com.aliyun.recorder.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.aliyun.preview.TakePictureCallback;
import com.aliyun.struct.recorder.CameraParam;
import com.aliyun.struct.recorder.FlashType;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnPictureCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.util.List;

/**
 * 相机接口方法
 */

public interface AliyunICamera {
    /**
     * 设置显示相机预览的View
     * @param glSurfaceView glSurfaceView
     */
    void setDisplayView(GLSurfaceView glSurfaceView);

    /**
     * 获取相机数量
     * @return 相机的数量
     */
    int getCameraCount();

    /**
     * 设置摄像头id
     * @param cameraId 摄像头id
     */
    void setCameraId(int cameraId);

    /**
     * 切换摄像头
     * @return 切换结果
     */
    int switchCamera();

    /**
     * 切换摄像头
     * @param cameraParam 相机参数
     * @return 切换结果
     */
    int switchCamera(CameraParam cameraParam);

    /**
     * 设置焦点
     * @param point 焦点位置
     */
    void setFocus(Point point);

    /**
     * 设置缩放焦距
     * @param zoom 缩放值
     */
    void setZoom(float zoom);

    /**
     * 设置闪光灯模式
     * @param flashType 闪光灯类型
     */
    void setLight(FlashType flashType);

    /**
     * 设置曝光补偿
     * @param value 曝光补偿参数
     */
    void setExposureCompensationRatio(float value);

    /**
     * 获取当前的曝光补偿
     * @return 曝光补偿数值
     */
    float getCurrentExposureCompensationRatio();

    /**
     * 闪光灯状态切换
     * @return 闪光灯状态
     */
    FlashType switchLight();

    /**
     * 拍照
     */
    void takePhoto();

    /**
     * 拍照
     * @param pictureCallback  回调
     */
    void takePicture(TakePictureCallback pictureCallback);

    /**
     * 获取支持的图片输出尺寸
     * @return list<Camera.Size> 图片尺寸
     */
    List<Camera.Size> getSupportedPictureSize();

    /**
     * 设置图片的分辨率
     * @param size  指定输出的分辨率大小
     * @return 设置的结果
     */
    int setPictureSize(Camera.Size size);

    /**
     * 设置相机预览尺寸
     * @param actionMode 拍摄模式
     * @param alignment 对齐方式
     * @param forceHighResolution  是否强制高分辨率
     * @return 设置的结果
     */
    int setPreviewSize(int actionMode,int alignment, boolean forceHighResolution);

    /**
     * 设置相机参数
     * @param cameraParam 相机参数
     */
    void setCameraParam(CameraParam cameraParam);

    /**
     * 开启预览
     */
    void startPreview();

    /**
     * 停止预览
     */
    void stopPreview();

    /**
     * 获取相机旋转角度
     * @return 方向角度
     */
    int getOrientationDiff();

    /**
     * 设置拍摄完成回调
     * @param pictureCallBack 回调
     */
    void setOnPictureCallback(OnPictureCallBack pictureCallBack);

    /**
     * 设置Frame回调
     * @param frameCallBack 回调Frame
     */
    void setOnFrameCallback(OnFrameCallBack frameCallBack);

    /**
     * 设置回调的TextureId
     * @param textureIdCallBack TextureId回调
     */
    void setOnTextureIdCallback(OnTextureIdCallBack textureIdCallBack);

    /**
     * 设置聚焦模式
     * @param focusMode 聚焦模式
     */
    void setFocusMode(int focusMode);

    /**
     * 设置手动聚焦
     *
     * @param x 手动聚焦的x坐标
     * @param y 手动聚焦的y坐标
     */
    void setFocus(float x, float y);

    /**
     * 释放相机资源
     */
    void release();
}
