/*
 * One process-wide cached thread pool that runInThread and getInstance share.
 */
package com.telmeno.core.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's shared cached thread pool. */
public class CommonCachedExecutors {

    /**
     * A cached pool makes threads on demand, reuses idle ones and lets them end after sixty idle
     * seconds.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getInstance() {
        return EXECUTOR;
    }

    public static void runInThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
