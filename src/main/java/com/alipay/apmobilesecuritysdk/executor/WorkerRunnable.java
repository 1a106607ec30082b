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
            while (!executor.tasks.isEmpty()) {
                Runnable task = executor.tasks.get(0);
                executor.tasks.remove(0);
                // Null tasks are skipped.
                if (task != null) {
                    task.run();
                }
            }

        } catch (Exception e) {

        } finally {
            // Clearing the field lets the next execute start a new worker.
            executor.worker = null;
        }

    }
}
