// Stand-in for the NIM SDK's AbortableFuture (login).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
