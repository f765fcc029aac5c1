// Stand-in for the Aliyun short-video recorder SDK's recording settings. The recorder stand-in opens no camera, so the settings are not kept.
package com.aliyun.struct.snap;

import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;

public class AliyunSnapVideoParam {
    public static class Builder {
        public Builder setResolutionMode(int mode) { return this; }
        public Builder setRatioMode(int mode) { return this; }
        public Builder setRecordMode(int mode) { return this; }
        public Builder setFilterList(String[] filters) { return this; }
        public Builder setBeautyLevel(int level) { return this; }
        public Builder setBeautyStatus(boolean on) { return this; }
        public Builder setCameraType(CameraType type) { return this; }
        public Builder setFlashType(FlashType type) { return this; }
        public Builder setNeedClip(boolean clip) { return this; }
        public Builder setMaxDuration(int ms) { return this; }
        public Builder setMinDuration(int ms) { return this; }
        public Builder setVideoQuality(VideoQuality quality) { return this; }
        public Builder setGop(int gop) { return this; }
        public Builder setMinVideoDuration(int ms) { return this; }
        public Builder setMaxVideoDuration(int ms) { return this; }
        public Builder setMinCropDuration(int ms) { return this; }
        public Builder setFrameRate(int fps) { return this; }
        public Builder setCropMode(ScaleMode mode) { return this; }
        public Builder setSortMode(int mode) { return this; }

        public AliyunSnapVideoParam build() {
            return new AliyunSnapVideoParam();
        }
    }
}
