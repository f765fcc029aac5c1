/*
 * Holds a single resource URL in a public field set by the constructor.
 */
package cn.telnemex.telnemex.mvp.model.bean;

/**
 * An uploaded resource: the URL it is served from.
 */
public class FeedsResourceBean {
    public String imageUrl;

    public FeedsResourceBean(String imageUrl, String videoUrl) {
        this.imageUrl = imageUrl;
    }
}
