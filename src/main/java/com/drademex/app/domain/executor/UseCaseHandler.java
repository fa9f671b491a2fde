package com.drademex.app.domain.executor;

/**
 * Runs tasks on the scheduler's worker threads and hands their results back on the main thread
 * (the scheduler's Handler is made with the first use, which the screens make on the main thread).
 */
public class UseCaseHandler {

    private static UseCaseHandler INSTANCE;

    private final UseCaseScheduler mUseCaseScheduler;

    public UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        mUseCaseScheduler = useCaseScheduler;
    }

    public static synchronized UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler(new UseCaseThreadPoolScheduler());
        }
        return INSTANCE;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, final T values, final UseCase.UseCaseCallback<R> callback) {
        final UseCase.UseCaseCallback<R> onMain = new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(R response) {
                mUseCaseScheduler.notifyResponse(response, callback);
            }

            @Override
            public void onError(String message) {
                mUseCaseScheduler.onError(callback, message);
            }
        };
        mUseCaseScheduler.execute(() -> useCase.run(values, onMain));
    }
}
