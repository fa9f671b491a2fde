/*
 * Asks the server whether a user has liked a given target and returns the answer as an IsLiked
 * object. Request builds the isLiked parameters, and executeUseCase makes a blocking ApiModel
 * call. On success, Response hands the raw body to JsonSerializer.deserializeIsLiked; on failure,
 * the result message goes to onError.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.presentation.util.AndroidKit;

public class IsLikedTask extends UseCase<IsLikedTask.Request, IsLikedTask.Response> {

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

        public Request(String likedType, int targetId, long userId) {
            super(Config.SERVER + "/museum/user/isLiked");
            getParams().put("likedType", likedType);
            getParams().put("targetId", String.valueOf(targetId));
            // A userId of 0 sends the value from AndroidKit.getIMEI() under "userId" instead of a
            // number. For example, (type, 5, 0) sends the IMEI, while (type, 5, 17) sends "17".
            if (0 == userId) {
                getParams().put("userId", AndroidKit.getIMEI());
            } else {
                getParams().put("userId", String.valueOf(userId));
            }
        }
    }

    public static final class Response extends ResponseValueAdapter {
        IsLiked isLiked;

        public Response(ApiPackage entity) {
            super(entity);
            // There is no try/catch here, unlike the list tasks, so any exception from
            // deserializeIsLiked propagates out of the constructor and executeUseCase before
            // onSuccess runs.
            isLiked = JsonSerializer.getInstance().deserializeIsLiked(entity.getSrc());
        }

        public IsLiked getIsLiked() {
            return isLiked;
        }

    }
}
