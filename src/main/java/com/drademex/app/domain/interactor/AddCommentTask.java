/*
 * Posts a comment on a target to the addComment endpoint and reports the outcome to the use case
 * callback. The request packs liked type, target id, user id and text as string params. On success
 * the response parses the package into a Default object.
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

/**
 * 提交评论内容
 */
public class AddCommentTask extends UseCase<AddCommentTask.Request, AddCommentTask.Response> {
    /**
     * Passes the URL, this use case's UUID as tag and the params JSON. An unsuccessful package
     * sends its RESULT_MSG to onError, and no Response is built.
     */
    @Override
    protected void executeUseCase(Request requestValues) {
        //默认参数  //path ,tag, json
        ApiPackage apiPackage = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        if (apiPackage.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(apiPackage));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public final static class Request extends RequestValueAdapter {
        public Request(String likedType, int targetId, long userId, String words) {
            super(Config.SERVER + "/museum/exhibits/addComment");
            getParams().put("likedType", likedType);
            getParams().put("targetId", String.valueOf(targetId));
            getParams().put("userId", String.valueOf(userId));
            getParams().put("words", words);
        }
    }

    public final static class Response extends ResponseValueAdapter {
        Default aDefault;

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            // Parses from getSrc rather than from getData, as this file's Response does.
            aDefault = JsonSerializer.getInstance().deserializeDefault(apiPackage.getSrc());
        }

        public Default getDefault() {
            return aDefault;
        }
    }
}
