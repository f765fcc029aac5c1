/*
 * Declares only a model, which is ActivityOnlyContract's model with nothing added.
 */
package cn.telnemex.telnemex.mvp.contract;

/**
 * 图片预览: an Activity-only screen.
 */
public interface ImagePreviewContract {
    interface ImagePreviewModel extends ActivityOnlyContract.ActivityOnlyModel {
    }
}
