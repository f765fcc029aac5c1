// Stand-in for RxErrorHandler's ResponseErrorListener: the app's handler for errors reaching an ErrorHandleSubscriber.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
