/*
 * Lazily creates and returns one shared ThreadPool with five core and five maximum threads; a
 * check, lock and recheck make concurrent first calls build it once.
 */
package cn.telnemex.telnemex.common.utils.thread.pool;

/**
 * Description: 全局共享的线程池单例<br>
 *  
 */

public class ThreadPoolHolder {
    static ThreadPool instance;

    public static ThreadPool getInstance() {
        if (instance == null)
            synchronized (ThreadPoolHolder.class) {
                if (instance == null)
                    instance = new ThreadPool(5, 5);
            }
        return instance;
    }
}
