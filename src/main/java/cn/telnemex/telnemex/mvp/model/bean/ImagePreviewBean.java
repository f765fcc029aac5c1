/*
 * Bundles a list of image strings with the index of the one to show first; the no-argument
 * constructor leaves the list null and the index 0.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class ImagePreviewBean implements Serializable {
    public List<String> imageList;
    public int index;

    public ImagePreviewBean() {
    }

    public ImagePreviewBean(List<String> imageList, int index) {
        this.imageList = imageList;
        this.index = index;
    }
}
