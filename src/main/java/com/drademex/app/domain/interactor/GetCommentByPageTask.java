/*
 * Requests one page of comments, filtered either by exhibit or by user, and parses the payload
 * into a Comment. The Request picks which id key to send from its type argument and also adds
 * page, records and top. executeUseCase posts them and then either wraps the reply in a Response
 * or passes the server's result message to onError.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Comment;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class GetCommentByPageTask
        extends UseCase<GetCommentByPageTask.Request, GetCommentByPageTask.Response> {
    @Override
    protected void executeUseCase(Request requestValue) {
        ApiPackage apiPackage =
                ApiModel.getInstance().syncCall(requestValue.getUrl(), getUUID(), requestValue.toJsonParams());

        if (apiPackage.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(apiPackage));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {
        public static final int TYPE_USER = 1;
        public static final int TYPE_EXHIBITS = 2;

        /**
         * With type TYPE_EXHIBITS the id is sent as exhibitsId, and with TYPE_USER it is sent as
         * userId. Any other type, such as 0, sends neither key, so the request carries only page,
         * records and top.
         */
        public Request(long id, int page, int pageSize, int type) {
            super(Config.SERVER + "/museum/exhibits/getCommentBypage");
            if (type == TYPE_EXHIBITS) {
                getParams().put("exhibitsId", String.valueOf(id));
            } else if (type == TYPE_USER) {
                getParams().put("userId", String.valueOf(id));
            }
            getParams().put("page", String.valueOf(page));
            getParams().put("records", String.valueOf(pageSize));
            // GetCommentNewByPageTask uses this same key and removes it for one of its two calls.
            getParams().put("top","a");
        }
    }

    public static final class Response extends ResponseValueAdapter {
        Comment comment;

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            comment = JsonSerializer.getInstance().deserializeComment(apiPackage.getData());
        }

        public Comment getComment() {
            return comment;
        }
    }
}
