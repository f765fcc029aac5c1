/*
 * Runs the task's runTask on a pool thread, passing the full timeoutMs as the time left.
 */
package com.fm.openinstall.task;

import java.util.concurrent.Callable;

final class TaskCallable implements Callable {
    private TimedTask task;

    TaskCallable(TimedTask task) {
        this.task = task;
    }

    @Override
    public final Object call(){
        return task.runTask(task.timeoutMs);
    }
}
