package com.meldelix.sdk.mobileads.execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's shared pool for background work: up to four threads, idle ones ended after 30 seconds.
 */
public class ServiceThreadPoolExecutor {
    private static final ThreadPoolExecutor sSharedThreadPool;

    static {
        sSharedThreadPool = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        sSharedThreadPool.allowCoreThreadTimeOut(true);
    }

    public static ExecutorService getSharedThreadPool() {
        return sSharedThreadPool;
    }
}
