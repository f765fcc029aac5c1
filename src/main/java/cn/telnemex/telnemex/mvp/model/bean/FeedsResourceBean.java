package cn.telnemex.telnemex.mvp.model.bean;

/**
 * An uploaded resource: the URLs its image and its video are served from.
 */
public class FeedsResourceBean {
    public String imageUrl;
    public String videoUrl;

    public FeedsResourceBean(String imageUrl, String videoUrl) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }
}
