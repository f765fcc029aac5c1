// Stand-in for the NIM SDK's RecordType: the audio file format.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC
}
