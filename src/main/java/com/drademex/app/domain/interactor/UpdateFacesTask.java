/*
 * Sends a new faces value for a user to updateFaces and reports success or failure. executeUseCase
 * makes a blocking ApiModel call. On success, Response only passes the package to
 * ResponseValueAdapter and parses nothing further; on failure, the result message goes to onError.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class UpdateFacesTask extends UseCase<UpdateFacesTask.Request, UpdateFacesTask.Response> {

    @Override
    protected void executeUseCase(Request requestValues) {
        final ApiPackage entity = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        if (entity.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(entity));
        } else {
            getUseCaseCallback().onError(entity.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {

        public Request(String faces, long userId) {
            super(Config.SERVER + "/museum/user/updateFaces");
            getParams().put("faces", faces);
            // The id is sent as a decimal string. Unlike IsLikedTask, 0 is not replaced and is
            // sent as "0".
            getParams().put("userId", String.valueOf(userId));
        }
    }

    public static final class Response extends ResponseValueAdapter {

        public Response(ApiPackage entity) {
            // No body fields are read; callers learn only that the call succeeded.
            super(entity);
        }
    }
}
