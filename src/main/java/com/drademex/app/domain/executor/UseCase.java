package com.drademex.app.domain.executor;

import java.util.UUID;

/**
 * A task the app runs off the main thread through UseCaseHandler. Each run gets the callback it was started
 * with, so one task object may run again before an earlier run has ended.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private final String uuid = UUID.randomUUID().toString();

    private final ThreadLocal<UseCaseCallback<P>> mUseCaseCallback = new ThreadLocal<>();

    /**
     * 请求的tag
     */
    public String getUUID() {
        return uuid;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return mUseCaseCallback.get();
    }

    void run(Q requestValues, UseCaseCallback<P> useCaseCallback) {
        mUseCaseCallback.set(useCaseCallback);
        try {
            executeUseCase(requestValues);
        } finally {
            mUseCaseCallback.remove();
        }
    }

    protected abstract void executeUseCase(Q requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError(String message);
    }
}
