// Stand-in for NIM UIKit's BaseZoomableImageView: shows the picture (no zooming).
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BaseZoomableImageView extends ImageView {
    public BaseZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
