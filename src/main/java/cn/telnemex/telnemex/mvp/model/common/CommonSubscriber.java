/*
 * Base RxJava subscriber whose completion and error handlers only log, so subclasses supply onNext
 * and any real error handling.
 */
package cn.telnemex.telnemex.mvp.model.common;

import app.logging.Logger;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * RxJava 的Subscriber
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    protected CommonSubscriber() {
    }

    @Override
    public void onComplete() {
        Logger.warn("CommonSubscriber   onComplete    ：");
    }

    @Override
    public void onError(Throwable error) {
        // getMessage() may be null, and the concatenation then logs the text null.
        Logger.warn("CommonSubscriber   onError    ：" + error.getMessage());
    }

}
