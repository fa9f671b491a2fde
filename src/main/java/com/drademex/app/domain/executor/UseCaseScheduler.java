/*
 * Contract for running use case work on some executor and handing either a response or an error
 * message to a callback.
 */
package com.drademex.app.domain.executor;

public interface UseCaseScheduler {

    void execute(Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(final V response, final UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void onError(final UseCase.UseCaseCallback<V> useCaseCallback, String errorMessge);

}
