/*
 * Cuts a time range out of an audio file into a new file with a native transcoder and reports
 * success as a boolean. The calling thread blocks on a latch until the native side reports exit or
 * error. Both callbacks post the transcoder release and the latch release to the main thread.
 */
package com.aliyun.recorder.record;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.common.utils.FileUtils;
import com.duanqu.transcode.NativeTranscode;
import com.struct.NativeStruct;

import java.util.concurrent.CountDownLatch;

/**
 *  音频裁剪辅助类
 */

public class AudioTranscoder {

    private NativeTranscode mTranscoder;
    private String cachePath;
    private Handler mMainHandler;
    private CountDownLatch mLatch;
    /**
     * Set from the native error callback and read by the waiting thread, hence volatile.
     */
    private volatile boolean mFailed;


    public AudioTranscoder() {
        mTranscoder = new NativeTranscode();
        cachePath = FileUtils.getTempDirectoryPath();
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 音频裁剪
     * @param source 源文件
     * @param dest   目标文件
     * @param seek   从源文件中截取的起始时间
     * @param duration  从源文件中截取的时长
     * @return 裁剪是否成功
     */
    public boolean transcoderMusic(String source, String dest, long seek, long duration) {
        // A fresh latch and a reset flag on each call let one instance run several cuts one after
        // another.
        mLatch = new CountDownLatch(1); //等待转码结束
        mFailed = false;
        mTranscoder.setExtraParam(NativeStruct.ExtraParamKey.AudioCodecIdKey.getValue(), NativeStruct.AudioCodecType.HardwareAAC.getValue());
        // Start and end are the millisecond arguments times 1000: seek 2000 and duration 3000 give
        // 2000000 to 5000000.
        mTranscoder.setElementParam(source, seek * 1000, (seek + duration) * 1000, 0, 0, 0, 0, 0, 0);
        mTranscoder.init(0, 1, 0, 0, dest, cachePath);
        //处理转码结果回调
        mTranscoder.setCallback(new NativeTranscode.TranscodeCallback() {
            @Override
            public void onRender() {

            }

            @Override
            public void onExit(long result) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTranscoder.release();
                        mLatch.countDown();
                    }
                });
            }

            @Override
            public void onPartComplete(int index) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int err) {
                mFailed = true;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTranscoder.release();
                        mLatch.countDown();
                    }
                });
            }
        });


        // A negative start result gives false. Once start succeeds, the method returns false
        // if onError was reported before the wait ends.
        if (mTranscoder.start() < 0) {//开始转码，出错的话退出
            return false;
        }
        try {
            // Must not run on the main thread, because the countDown is posted to the main Looper
            // and could not run while that thread waits here.
            mLatch.await();
        } catch (InterruptedException e) {
            // On interrupt the wait ends early, and the result reflects only the errors reported
            // so far.
            e.printStackTrace();
        }
        return !mFailed;
    }

    /**
     * 释放资源
     */
    public void dispose() {
        // Calls the native dispose, separate from the release done in the exit and error
        // callbacks.
        mTranscoder.dispose();
    }
}
