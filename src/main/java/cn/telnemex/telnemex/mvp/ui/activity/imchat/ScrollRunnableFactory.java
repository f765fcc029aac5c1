/*
 * A Runnable whose run calls ChatView.scrollListToEnd; create builds one.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

final class ScrollRunnableFactory implements Runnable {
    private final ChatView activity;

    private ScrollRunnableFactory(ChatView ChatView) {
        this.activity = ChatView;
    }

    public static Runnable create(ChatView ChatView) {
        return new ScrollRunnableFactory(ChatView);
    }

    @Override
    public void run() {
        activity.scrollListToEnd();
    }
}
