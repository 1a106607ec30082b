/*
 * Runs submitted Runnables one at a time, in the order given, on one background thread; execute
 * queues each task and starts a WorkerRunnable only when no worker is running.
 */
package com.alipay.apmobilesecuritysdk.executor;

import java.util.LinkedList;

public final class SerialExecutor {
    private static SerialExecutor instance = new SerialExecutor();

    Thread worker = null;

    LinkedList<Runnable> tasks = new LinkedList<Runnable>();

    public static SerialExecutor getInstance() {
        return instance;
    }

    public final synchronized void execute(Runnable command) {
        tasks.add(command);
        if (worker == null) {
            worker = new Thread(new WorkerRunnable(this));
            worker.start();
        }
    }
}
