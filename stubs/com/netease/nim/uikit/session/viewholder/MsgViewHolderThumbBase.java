// Stand-in for NIM UIKit's MsgViewHolderThumbBase: the largest side of a picture in the chat, a share of the screen width.
package com.netease.nim.uikit.session.viewholder;

import android.content.res.Resources;

public class MsgViewHolderThumbBase {
    public static int getImageMaxEdge() {
        return (int) (0.5 * Resources.getSystem().getDisplayMetrics().widthPixels);
    }
}
