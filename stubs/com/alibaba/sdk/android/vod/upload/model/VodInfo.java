// Stand-in for the Aliyun VOD upload SDK's video description. Only the cover URL is read back;
// the rest is what the VOD service would keep and the backend stand-in does not need.
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

public class VodInfo {
    private String coverUrl;

    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }

    public void setCateId(int cateId) {
    }

    public void setTags(List<String> tags) {
    }

    public void setUserData(String userData) {
    }

    public void setIsProcess(boolean isProcess) {
    }

    public void setIsShowWaterMark(boolean isShowWaterMark) {
    }

    public void setPriority(int priority) {
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
