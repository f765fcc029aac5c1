/*
 * Plays one background audio source through a native player, using settings stored by init. The
 * public start and stop only post messages to a Handler, so the native player is built, played and
 * torn down on the constructing thread's Looper, in posting order. Each start replaces any running
 * player with a new one.
 */
package com.aliyun.recorder.audio;

import android.os.Handler;
import android.os.Message;

import com.duanqu.qupai.audio.NativeAudioPlayer;

/**
 * 播放背景音乐
 */

public class AudioPlayer {

    private NativeAudioPlayer mPlayer;
    private String mSource;
    private long mSeekTime;
    private long mStartTime;
    private long mDuration;
    private float mRate = 1;
    private boolean mLoop;
    private boolean mInited;

    private static final int MSG_AUDIO_PLAY_START = 1;
    private static final int MSG_AUDIO_PLAY_STOP = 2;

    private Handler mHandler;

    public AudioPlayer() {
        Handler.Callback callback = new Handler.Callback(){
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == MSG_AUDIO_PLAY_START) {
                    startPlayAudio();
                } else if (message.what == MSG_AUDIO_PLAY_STOP) {
                    stopPlayAudio();
                }
                return false;
            }
        };

        // Handler(callback) binds to the Looper of the thread running the constructor, so the
        // object must be created on a thread that has one.
        mHandler = new Handler(callback);
    }

    /**
     * 初始化
     * @param source 音源地址
     * @param seek 在音乐中的开始时间
     * @param start 开始播放时间
     * @param duration 音乐播放时长
     * @param rate  音乐播放速率
     * @param loop  是否循环
     */
    public void init(String source, long seek, long start, long duration, float rate, boolean loop) {
        this.mSource = source;
        this.mSeekTime = seek;
        this.mStartTime = start;
        this.mDuration = duration;
        this.mRate = rate;
        this.mLoop = loop;
        this.mInited = true;
    }

    private void startPlayAudio() {
        if (!mInited) {
            return;
        }
        // Tearing down the old player first keeps at most one native player alive, so a repeated
        // start restarts from the configured seek point.
        stopPlayAudio();
        mPlayer = new NativeAudioPlayer();

        int index = mPlayer.addSource(mSource, mSeekTime, mStartTime, mDuration, mLoop);

        mPlayer.init();

        // Tempo is the inverse of the rate: a rate of 2 gives tempo 0.5, and a rate of 0.5 gives
        // tempo 2.
        mPlayer.setTempo(index, 1.0f / mRate);

        mPlayer.play();
    }


    public void start() {
        mHandler.obtainMessage(MSG_AUDIO_PLAY_START).sendToTarget();
    }

    private void stopPlayAudio() {
        if (mPlayer != null) {
            mPlayer.pause();
            mPlayer.release();
            mPlayer.Dispose();
            // Clearing the field makes a second stop a no-op.
            mPlayer = null;
        }
    }

    public void stop() {
        mHandler.obtainMessage(MSG_AUDIO_PLAY_STOP).sendToTarget();
    }

    /**
     * 设置回调
     * @param audioCallback 回调
     */
    public void setAudioCallback(NativeAudioPlayer.AudioCallback audioCallback) {
        // The callback reaches only the player that exists now; a later start builds a new player
        // that does not receive it.
        if (mPlayer != null) {
            mPlayer.setCallback(audioCallback);
        }
    }
}
