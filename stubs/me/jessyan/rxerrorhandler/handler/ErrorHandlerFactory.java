// Stand-in for RxErrorHandler's ErrorHandlerFactory: hands an error to the configured listener, else logs it.
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ErrorHandlerFactory {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener responseErrorListener) {
        mContext = context;
        mResponseErrorListener = responseErrorListener;
    }

    public void handleError(Throwable throwable) {
        // Stub-only fallback: the library's builder never leaves the listener null.
        if (mResponseErrorListener != null) mResponseErrorListener.handleResponseError(mContext, throwable);
        else Log.w("RxErrorHandler", throwable);
    }
}
