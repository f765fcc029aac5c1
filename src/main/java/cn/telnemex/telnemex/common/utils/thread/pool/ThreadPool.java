/*
 * Wraps a ThreadPoolExecutor that is built lazily on the first submit and built again whenever the
 * current one has shut down or terminated. The core and maximum sizes are fixed at construction
 * and reused for every executor it builds.
 */
package cn.telnemex.telnemex.common.utils.thread.pool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description: 线程池<br>
 *
 */

public class ThreadPool {
    ThreadPoolExecutor executor;
    private int corePoolSize;
    private int maxPoolSize;

    public ThreadPool(int corePoolSize, int maxPoolSize) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
    }

    private void initExecutor() {
        // Checks outside the lock, then rechecks inside it, so threads arriving together build one
        // executor. The lock is the class object, shared by all ThreadPool instances.
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            synchronized (ThreadPool.class) {
                if (executor == null || executor.isShutdown() || executor.isTerminated()) {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    ThreadFactory threadFactory = Executors.defaultThreadFactory();
                    // The queue has no capacity bound, so once the core threads are busy, new
                    // tasks wait here instead of adding threads beyond corePoolSize.
                    BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
                    // A task the executor rejects is dropped without an exception.
                    RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
                    long keepAliveTime = 0;
                    executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
                }
            }
        }
    }

    public Future<?> submit(Runnable runnable) {
        initExecutor();
        // An exception thrown by the runnable is reported through the returned Future's get().
        return executor.submit(runnable);
    }
}
