// Stand-in for the QuPai native constants used to set the transcoder's audio codec.
package com.struct;

public class NativeStruct {
    public enum AudioCodecType {
        HardwareAAC;

        public int getValue() {
            return ordinal();
        }
    }

    public enum ExtraParamKey {
        AudioCodecIdKey;

        public int getValue() {
            return ordinal();
        }
    }
}
