package com.alipay.apmobilesecuritysdk.executor;

import android.os.Process;

final class WorkerRunnable implements Runnable {

    final SerialExecutor executor;

    WorkerRunnable(SerialExecutor serialExecutor) {
        executor = serialExecutor;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

            // Drains the shared queue from the front. An exception from a task ends the loop, and
            // the remaining tasks wait for the next execute.
            while (true) {
                Runnable task;
                // Taking a task, or finding none and clearing the field, happens under execute's
                // lock, so a task added meanwhile either is taken here or starts a new worker.
                synchronized (executor) {
                    if (executor.tasks.isEmpty()) {
                        executor.worker = null;
                        break;
                    }
                    task = executor.tasks.remove(0);
                }
                // Null tasks are skipped.
                if (task != null) {
                    task.run();
                }
            }

        } catch (Exception e) {

        } finally {
            // Clearing the field lets the next execute start a new worker. After an empty queue
            // a later execute may have started one already, so only this worker's own is cleared.
            synchronized (executor) {
                if (executor.worker == Thread.currentThread()) {
                    executor.worker = null;
                }
            }
        }

    }
}
