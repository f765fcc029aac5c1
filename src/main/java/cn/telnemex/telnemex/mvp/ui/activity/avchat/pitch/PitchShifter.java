/*
 * Shifts the pitch of each call audio frame in place. The frame's bytes are copied out and passed
 * to the native SoundTouch shifter, and all output it produces is drained into a large
 * accumulating buffer. Then at most the frame's samplesPerChannel samples are written back, and
 * that count is stored in the frame. Leftover output stays in outBuffer for the next frame, so one
 * instance belongs to one stream whose frames arrive in order.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.pitch;

import com.example.soundtouchdemo.NativeSoundTouch;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PitchShifter {
    private int sampleCount = 0;

    private ByteBuffer outBuffer;

    public PitchShifter() {
        outBuffer = ByteBuffer.allocate(8 * 1024 * 1024);
    }

    public void processFrame(AVChatAudioFrame frame) {
        ByteBuffer dataRef = frame.data;
        byte[] data = new byte[dataRef.capacity()];

        ((Buffer) dataRef).position(0);
        dataRef.get(data, 0, data.length);
        NativeSoundTouch.getSoundTouch().shiftingPitch(data, 0, data.length);
        int readSampleCount = 0;
        while (true) {
            int count = NativeSoundTouch.getSoundTouch().receiveSamples(data, data.length);
            readSampleCount += count;
            outBuffer.put(data, 0, count * 2);
            if (count <= 0) {
                break;
            }
        }

        // Samples are two bytes each. For example, with a 480-sample frame and 1000 buffered bytes
        // (500 samples), 480 samples are taken and 20 remain for the next frame.
        int guessSize = smallerOf(frame.samplesPerChannel, outBuffer.position() / 2);
        byte[] modifiedVoice = takeBytes(outBuffer, guessSize);
        ((Buffer) dataRef).position(0);
        dataRef.put(modifiedVoice, 0, modifiedVoice.length);

        frame.samplesPerChannel = guessSize;
    }

    private byte[] takeBytes(ByteBuffer outputShorts, int samplesPerChannel) {
        ((Buffer) outputShorts).limit(outputShorts.position());
        byte[] ret = new byte[2 * samplesPerChannel];
        ((Buffer) outputShorts).position(0);
        outputShorts.get(ret, 0, 2 * samplesPerChannel);
        outputShorts.compact();
        return ret;
    }

    private int smallerOf(int a, int b) {
        return b > a ? a : b;
    }
}
