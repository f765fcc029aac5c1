/*
 * Hands touch events to ChatView.onInputTouch and returns its result, so ChatView decides whether
 * the event is consumed; create is the only way to build one.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.view.MotionEvent;
import android.view.View;

final class TouchListenerFactory implements View.OnTouchListener {
    private final ChatView activity;

    private TouchListenerFactory(ChatView ChatView) {
        this.activity = ChatView;
    }

    public static View.OnTouchListener create(ChatView ChatView) {
        return new TouchListenerFactory(ChatView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onInputTouch(v, event);
    }
}
