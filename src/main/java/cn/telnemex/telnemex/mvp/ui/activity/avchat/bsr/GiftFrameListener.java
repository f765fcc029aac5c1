/*
 * Interface with no methods; BSRGiftTransform keeps a list of these.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.bsr;

public interface GiftFrameListener {
}
