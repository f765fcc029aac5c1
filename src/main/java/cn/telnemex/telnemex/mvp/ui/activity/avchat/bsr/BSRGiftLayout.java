/*
 * FrameLayout subclass that only stores an alpha trigger value and a control flag through setters;
 * neither is read within this class.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.bsr;

import android.content.Context;
import android.widget.FrameLayout;

public class BSRGiftLayout extends FrameLayout {
    private float alphaTrigger;
    private boolean getControl;

    public void setGetControl(boolean getControl) {
        this.getControl = getControl;
    }
    public void setAlphaTrigger(float alphaTrigger) {
        this.alphaTrigger = alphaTrigger;
    }

    /**
     * Being protected, it can be constructed only from subclasses or this package.
     */
    protected BSRGiftLayout(Context context) {
        super(context);
    }
}
