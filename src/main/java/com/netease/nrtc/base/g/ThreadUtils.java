/*
 * Android threading helpers: a shared, lazily created main-thread Handler, waits on monitors,
 * latches and thread joins that keep going through interrupts and then restore the interrupt flag,
 * and ways to run code on a Handler's thread. callOnHandler calls the callable directly when
 * already on the handler's looper thread. Otherwise it posts the callable and blocks on a
 * one-count latch through awaitUninterruptibly until a result or exception comes back.
 * runOnHandler is built on callOnHandler, and runOrPostDelayed falls back to runOrPost when no
 * positive delay is given.
 */
package com.netease.nrtc.base.g;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    /**
     * Guards the lazy creation of mainHandler so concurrent first callers all get the same
     * instance.
     */
    private static final Object lock = new Object();
    private static Handler mainHandler = null;

    /***
     * Returns a lazily created handler on the main looper.
     */
    public static Handler getMainHandler() {
        synchronized (lock) {
            if (null == mainHandler) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    public static void postToMainDelayed(Runnable r, long delayMillis) {
        getMainHandler().postDelayed(r, delayMillis);
    }

    public static String getThreadInfo() {
        return "@[name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId() + "]";
    }

    /***
     * Logs an error if the current thread is not the main thread.
     */
    public static void checkOnUiThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Log.e("ThreadUtils", "Not on ui thread!");
        }
    }

    /**
     * Like Runnable but allowed to throw InterruptedException, so runUninterruptibly can catch it
     * and retry.
     */
    interface ThrowingRunnable {
        void run() throws InterruptedException;
    }

    /**
     * Repeats the call until it finishes without being interrupted, recording whether any
     * interrupt happened so the flag can be set again once at the end.
     */
    private static void runUninterruptibly(ThrowingRunnable runnable) {
        boolean hr = false;
        while (true) {
            try {
                runnable.run();
                break;
            } catch (InterruptedException e) {
                hr = true;
            }
        }
        if (hr) {
            /** Restore the interrupted status. */
            Thread.currentThread().interrupt();
        }
    }

    /***
     * Joins a thread for up to 500 ms, ignoring interrupts.
     * @return true if the thread has terminated.
     */
    public static boolean joinThread(Thread thread) {
        // Total budget is 500 ms across retries; after an interrupt the remaining time is
        // recomputed from elapsedRealtime, e.g. an interrupt at 200 ms leaves 300 ms for the next
        // join.
        long timeoutMillis = 500;
        long startTimeMillis = SystemClock.elapsedRealtime();
        long joinTimeoutMillis = timeoutMillis;
        boolean hr = false;
        // The positive check matters because join(0) would wait forever; once the budget is spent
        // the loop exits without joining again.
        while (joinTimeoutMillis > 0) {
            try {
                thread.join(joinTimeoutMillis);
                break;
            } catch (InterruptedException e) {
                long elapsedTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
                joinTimeoutMillis = timeoutMillis - elapsedTimeMillis;
                hr = true;
            }
        }
        if (hr) {
            Thread.currentThread().interrupt();
        }
        // The result comes from isAlive, not from how the loop ended, so a timed-out join returns
        // false.
        return !thread.isAlive();
    }

    /**
     * The caller must already hold the monitor's lock, as Object.wait requires.
     */
    public static void waitUninterruptibly(final Object monitor) {
        runUninterruptibly(new ThrowingRunnable() {
            @Override
            public void run() throws InterruptedException {
                monitor.wait();
            }
        });
    }

    public static void awaitUninterruptibly(final CountDownLatch latch) {
        runUninterruptibly(new ThrowingRunnable() {
            @Override
            public void run() throws InterruptedException {
                latch.await();
            }
        });
    }

    /***
     * Waits on the latch for up to the given time, ignoring interrupts.
     */
    public static boolean awaitLatch(CountDownLatch latch, long timeoutMillis) {
        // Same remaining-time scheme as joinThread: a 1000 ms timeout interrupted at 400 ms waits
        // up to 600 ms more.
        long startTimeMillis = SystemClock.elapsedRealtime();
        boolean hr = false;
        long waitTimeout = timeoutMillis;
        // Stays false if the deadline runs out during interrupts, since the latch is not checked
        // again after that.
        boolean result = false;
        while (true) {
            try {
                result = latch.await(waitTimeout, TimeUnit.MILLISECONDS);
                break;
            } catch (InterruptedException e) {
                hr = true;
                long elapsedTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
                waitTimeout = timeoutMillis - elapsedTimeMillis;
                if (waitTimeout > 0) {
                    continue;
                }
                break;
            }
        }
        if (hr) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /***
     * Runs the callable on the handler's thread and waits for its result.
     */
    public static <V> V callOnHandler(final Handler handler, final Callable<V> callable) {
        V hd;
        // On the handler's own thread, posting and then waiting would block the looper that must
        // run the task, so the callable runs inline and any exception is wrapped in
        // RuntimeException.
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            // Local holder objects carry the result and error out of the posted Runnable; the
            // latch's countDown and await make values written before countDown visible to the
            // waiting thread.
            class Holder {
                public V value;
            }
            final Holder holder = new Holder();
            final class ErrorHolder {
                Exception error;
            }
            final ErrorHolder errorHolder = new ErrorHolder();
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        holder.value = callable.call();
                    } catch (java.lang.Exception e) {
                        errorHolder.error = e;
                    }
                    // Counted down after both a returned value and a caught exception, so the
                    // caller wakes in either case.
                    countDownLatch.countDown();
                }
            });
            awaitUninterruptibly(countDownLatch);
            if (errorHolder.error != null) {
                // The combined trace lists the callable's frames from the handler thread first,
                // then the calling thread's frames, so both sides show in one trace.
                RuntimeException runtimeException = new RuntimeException(errorHolder.error);
                StackTraceElement[] errorStackTrace = errorHolder.error.getStackTrace();
                StackTraceElement[] runtimeExceptionStackTrace = runtimeException.getStackTrace();
                StackTraceElement[] combinedStackTrace =
                new StackTraceElement[errorStackTrace.length + runtimeExceptionStackTrace.length];
                System.arraycopy(errorStackTrace, 0, combinedStackTrace, 0, errorStackTrace.length);
                System.arraycopy(runtimeExceptionStackTrace, 0, combinedStackTrace,
                errorStackTrace.length, runtimeExceptionStackTrace.length);
                runtimeException.setStackTrace(combinedStackTrace);
                throw runtimeException;
            }
            hd = holder.value;
        }
        return hd;
    }

    /**
     * Blocks until the runnable has finished on the handler's thread; any exception it throws
     * comes back wrapped in RuntimeException.
     */
    public static void runOnHandler(final Handler handler, final Runnable runnable) {
        callOnHandler(handler, new Callable<Void>() {
            @Override
            public Void call() {
                runnable.run();
                return null;
            }
        });
    }

    /**
     * Unlike runOnHandler, a posted runnable is not waited for, and its exceptions surface on the
     * handler's thread rather than here; when run inline, every exception, runtime ones included,
     * is wrapped.
     */
    public static void runOrPost(final Handler handler, final Runnable runnable) {
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            try {
                runnable.run();
            } catch (java.lang.Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            handler.post(runnable);
        }
    }

    public static void runOrPostDelayed(final Handler handler, final Runnable runnable, long delayMillis) {
        // A zero or negative delay runs inline when already on the handler's thread and otherwise
        // posts without delay.
        if (delayMillis > 0) {
            handler.postDelayed(runnable, delayMillis);
            return;
        }
        runOrPost(handler, runnable);
    }

    /**
     * Removes only pending posts of this exact runnable; one already running is not stopped.
     */
    public static void cancelCallbacks(final Handler handler, Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
