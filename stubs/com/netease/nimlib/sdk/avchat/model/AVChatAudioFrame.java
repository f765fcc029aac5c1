// Stand-in for the NIM SDK's AVChatAudioFrame: PCM samples handed to the audio frame filter.
package com.netease.nimlib.sdk.avchat.model;

import java.nio.ByteBuffer;

public class AVChatAudioFrame {
    public ByteBuffer data;
    public int samplesPerChannel;
}
