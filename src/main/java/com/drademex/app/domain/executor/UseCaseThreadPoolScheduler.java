/*
 * Runs use case work on a thread pool and posts results back through an Android Handler. A
 * no-argument Handler binds to the looper of the thread that builds the scheduler, so callbacks
 * run on that thread.
 */
package com.drademex.app.domain.executor;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UseCaseThreadPoolScheduler implements UseCaseScheduler {

    public static final int TIMEOUT = 30;
    public static final int POOL_SIZE = 2;//核心线程数
    public static final int MAX_POOL_SIZE = 4;//最大线程池

    ThreadPoolExecutor mThreadPoolExecutor;
    private final Handler mHandler = new Handler();

    public UseCaseThreadPoolScheduler() {
        // With an unbounded LinkedBlockingDeque, ThreadPoolExecutor adds no threads beyond the two
        // core ones, and extra tasks wait in the queue. The 30-second keep-alive applies only to
        // threads above the core count.
        mThreadPoolExecutor = new ThreadPoolExecutor(
            POOL_SIZE,
            MAX_POOL_SIZE,
            TIMEOUT,
            TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>()
        );
    }

    @Override
    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyResponse(final V response, final UseCase.UseCaseCallback<V> useCaseCallback) {
        mHandler.post(() -> useCaseCallback.onSuccess(response));
    }

    @Override
    public <V extends UseCase.ResponseValue> void onError(UseCase.UseCaseCallback<V> useCaseCallback, String errorMessge) {
        mHandler.post(() -> useCaseCallback.onError(errorMessge));
    }
}
