// Stand-in for the native SoundTouch pitch shifter used on call audio. With no native library,
// samples pass through unchanged (16-bit PCM, 2 bytes a sample).
package com.example.soundtouchdemo;

import java.util.Arrays;

public class NativeSoundTouch {
    private static final NativeSoundTouch INSTANCE = new NativeSoundTouch();
    private byte[] pending = new byte[0];

    public static NativeSoundTouch getSoundTouch() {
        return INSTANCE;
    }

    /**
     * Dropped here; SoundTouch would shift the pitch of later output by this many semitones.
     */
    public void setPitchSemiTones(float semiTones) {
    }

    public void setTempoChange(float change) {
    }

    public synchronized void shiftingPitch(byte[] data, int offset, int length) {
        int old = pending.length;
        pending = Arrays.copyOf(pending, old + length);
        System.arraycopy(data, offset, pending, old, length);
    }

    /** Moves up to maxSamples pending samples into out; returns how many. */
    public synchronized int receiveSamples(byte[] out, int maxSamples) {
        int n = Math.min(Math.min(maxSamples, out.length / 2), pending.length / 2);
        System.arraycopy(pending, 0, out, 0, n * 2);
        pending = Arrays.copyOfRange(pending, n * 2, pending.length);
        return n;
    }
}
