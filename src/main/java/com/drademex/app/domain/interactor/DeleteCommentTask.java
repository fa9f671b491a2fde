/*
 * Deletes a comment by id through the deleteComment endpoint. On success the callback gets a
 * Response that only wraps the package. On failure onError gets the package's RESULT_MSG.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

/**
 * 删除评论
 */
public class DeleteCommentTask extends UseCase<DeleteCommentTask.Request, DeleteCommentTask.Response> {
    /**
     * The method returns nothing, so the callback is the only place the outcome shows.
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
        public Request(long id) {
            super(Config.SERVER + "/museum/exhibits/deleteComment");
            // The id travels in the JSON params rather than the URL path, so id 3 is sent as
            // {"id":"3"}.
            getParams().put("id", String.valueOf(id));
        }
    }

    public final static class Response extends ResponseValueAdapter {
        public Response(ApiPackage apiPackage) {
            super(apiPackage);
        }
    }
}
