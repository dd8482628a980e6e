/*
 * Holds one lazily built, process-wide ThreadPoolProxy sized from the CPU core count. The proxy
 * builds its ThreadPoolExecutor only on the first execute, and every pool thread comes from the
 * shared factory. The manager and the default pool both use double-checked creation, so concurrent
 * first calls receive the same objects.
 */
package com.telmeno.core.base.utils.thread;

import androidx.annotation.NonNull;

import com.telmeno.core.base.utils.device.Machine;
import com.quavafen.template.StringCipher;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkThreadManager {

    /**
     * Thread names are a deciphered prefix plus a counter that starts at 1 and is shared by every
     * pool using this factory.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, StringCipher.decrypt("") + mCount.getAndIncrement());
        }
    };
    private static volatile WorkThreadManager sIns;
    private final Byte[] mThreadManagerLock = new Byte[0];
    private volatile ThreadPoolProxy mDefaultPool;

    private WorkThreadManager() {

    }

    public static WorkThreadManager getInstance() {
        if (sIns == null) {
            synchronized (WorkThreadManager.class) {
                if (sIns == null) {
                    sIns = new WorkThreadManager();
                }
            }
        }
        return sIns;
    }

    public ThreadPoolProxy createDefaultPool() {
        if (mDefaultPool == null) {
            synchronized (mThreadManagerLock) {
                if (mDefaultPool == null) {
                    // For example, 4 cores give 5 core threads and 9 at most, and idle threads
                    // beyond the core size end after 30,000 ms.
                    int count = Machine.getNumberOfCPUCores();
                    mDefaultPool = new ThreadPoolProxy(count + 1,
                            count * 2 + 1,
                            30 * 1000L);
                }
            }
        }
        return mDefaultPool;
    }


    public static class ThreadPoolProxy {

        private int mCorePoolSize;
        private int mMaximumPoolSize;
        private long mTime;
        private volatile ThreadPoolExecutor mPool;

        ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long time) {
            this.mCorePoolSize = corePoolSize;
            this.mMaximumPoolSize = maximumPoolSize;
            this.mTime = time;
        }

        /**
         * Only tasks still waiting in the queue can be removed, and a running task keeps running.
         * Before the first execute there is no pool, so nothing happens. It synchronizes on the
         * proxy like execute, so it sees the pool once created.
         */
        public synchronized void cancel(Runnable runnable) {
            if (runnable != null) {
                if (mPool != null && (!mPool.isShutdown() && !mPool.isTerminated())) {
                    mPool.remove(runnable);
                }
            }
        }

        public synchronized void execute(Runnable runnable) {
            // The queue holds 128 tasks, and threads beyond the core size start only when it is
            // full. Once the maximum threads are all busy and the queue is full, the oldest queued
            // task is discarded and the new one is submitted again.
            if (mPool == null) {
                //真正创建线程池
                mPool = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, mTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(128),
                        sThreadFactory,
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }

            mPool.execute(runnable);
        }
    }
}
