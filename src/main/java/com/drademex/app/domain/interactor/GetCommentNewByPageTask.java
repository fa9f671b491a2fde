/*
 * Fetches a page of a user's comments from the getCommentBypage endpoint, either in one call or,
 * when mine is set, in two calls whose rows are merged. The Request always starts with top set to
 * "a". When mine is true, executeUseCase removes top and fetches those rows, then restores top,
 * fetches again, appends the second call's rows and returns that second Response. Otherwise one
 * call is made and its Response is passed on unchanged. Each Response decodes the data payload
 * into a Page of CommentNew.
 */
package com.drademex.app.domain.interactor;

import com.google.gson.reflect.TypeToken;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.CommentNew;
import com.drademex.app.data.cache.pojo.Page;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetCommentNewByPageTask
        extends UseCase<GetCommentNewByPageTask.Request, GetCommentNewByPageTask.Response> {
    @Override
    protected void executeUseCase(Request requestValue) {
        // Both branches post to the same URL. The mine branch differs only by the extra call made
        // without the top parameter.
        if (requestValue.mine) {
            List<CommentNew> rows = new ArrayList<>();

            // The request object is changed in place and both calls share its params, so the first
            // call sees no top key and the second sees it again.
            requestValue.getParams().remove("top");
            ApiPackage apiPackage =
                    ApiModel.getInstance().syncCall(requestValue.getUrl(), getUUID(), requestValue.toJsonParams());

            if (apiPackage.isSuccessful()) {
                Response response = new Response(apiPackage);
                if (response.getData() != null && response.getData().getRows() != null) {
                    rows.addAll(response.getData().getRows());
                }
            } else {
                getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
                // Returning here skips the second call and leaves top absent from the request's
                // params, so a reused Request would then send no top key.
                return;
            }

            requestValue.getParams().put("top", "a");
            ApiPackage topApiPackage =
                    ApiModel.getInstance().syncCall(requestValue.getUrl(), getUUID(), requestValue.toJsonParams());


            if (topApiPackage.isSuccessful()) {
                Response response = new Response(topApiPackage);
                if (response.getData() != null && response.getData().getRows() != null) {
                    // These rows are appended after the first call's rows. For example, 3 rows
                    // without top and 2 with top give a list of 5, with the top-less rows first.
                    rows.addAll(response.getData().getRows());
                }
                // The merged list replaces the second page's rows, so all paging fields other than
                // rows come from the second call. If that page decoded as null, the merged rows
                // are dropped and onSuccess receives a Response with null data.
                if (response.getData() != null) {
                    response.getData().setRows(rows);
                }
                getUseCaseCallback().onSuccess(response);
            } else {
                getUseCaseCallback().onError(topApiPackage.getRESULT_MSG());
            }
        } else {
            ApiPackage apiPackage =
                    ApiModel.getInstance().syncCall(requestValue.getUrl(), getUUID(), requestValue.toJsonParams());

            if (apiPackage.isSuccessful()) {
                getUseCaseCallback().onSuccess(new Response(apiPackage));
            } else {
                getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
            }
        }
    }

    public static final class Request extends RequestValueAdapter {
        /**
         * When true, executeUseCase takes the two-call merge. When false, the request is sent once
         * with top as built.
         */
        boolean mine;

        public Request(long id, int page, int pageSize, boolean mine) {
            super(Config.SERVER + "/museum/exhibits/getCommentBypage");
            this.mine = mine;
            getParams().put("userId", String.valueOf(id));
            getParams().put("page", String.valueOf(page));
            getParams().put("records", String.valueOf(pageSize));
            getParams().put("top", "a");
        }
    }

    public static final class Response extends ResponseValueAdapter {
        Page<CommentNew> data;

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            // TypeToken keeps CommentNew as the element type of Page, so Gson decodes typed rows.
            data = JsonSerializer.getInstance().getGson().fromJson(apiPackage.getData(), new TypeToken<Page<CommentNew>>() {
            }.getType());
        }


        public Page<CommentNew> getData() {
            return data;
        }
    }
}
