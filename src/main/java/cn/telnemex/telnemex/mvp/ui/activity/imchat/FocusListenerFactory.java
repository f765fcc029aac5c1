/*
 * Passes focus changes of the view it is set on to ChatView.onInputFocusChange unchanged; create
 * is the only way to obtain one.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.view.View;

final class FocusListenerFactory implements View.OnFocusChangeListener {
    private final ChatView activity;

    private FocusListenerFactory(ChatView ChatView) {
        this.activity = ChatView;
    }

    public static View.OnFocusChangeListener create(ChatView ChatView) {
        return new FocusListenerFactory(ChatView);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onInputFocusChange(v, hasFocus);
    }
}
