/*
 * Asks the server to issue a random validation code for a mobile number and returns the parsed
 * Default reply. executeUseCase makes a blocking ApiModel call with the request's URL, UUID and
 * parameters. On success it builds a Response, which deserialises the body through
 * JsonSerializer.deserializeDefault; otherwise it passes the result message to onError.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Default;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class RandomValidataCodeTask extends UseCase<RandomValidataCodeTask.Request, RandomValidataCodeTask.Response> {

    @Override
    protected void executeUseCase(Request requestValues) {
        // This is a blocking call; only a successful package reaches Response.
        final ApiPackage entity = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        if (entity.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(entity));
        } else {
            getUseCaseCallback().onError(entity.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {

        public Request(String mobile) {
            super(Config.SERVER + "/museum/uncheck/validateCode/randomValidateCode");
            // The number is sent exactly as passed, with no format check here.
            getParams().put("mobile", mobile);
        }
    }

    public static final class Response extends ResponseValueAdapter {
        Default aDefault;

        public Response(ApiPackage entity) {
            super(entity);
            // There is no try/catch, so any exception from deserializeDefault propagates out of
            // the constructor before onSuccess runs.
            aDefault = JsonSerializer.getInstance().deserializeDefault(entity.getSrc());
        }

        public Default getDefault() {
            return aDefault;
        }

    }
}
