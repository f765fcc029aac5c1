/*
 * A CircleImageView with only the constructor that layouts inflate through, so it has no
 * context-only constructor for building in code.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.widgets;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/** The round avatar of a gift row; its tag holds the time the row was last shown. */
public class CustomRoundView extends CircleImageView {
    public CustomRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
