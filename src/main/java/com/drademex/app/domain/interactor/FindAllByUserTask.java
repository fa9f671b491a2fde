/*
 * Fetches one page of a user's shots, with the user id in the URL path and the page and page size
 * in the JSON params. A successful Response turns each element of the package's array into an SPic
 * with the shared Gson, keeping the array's order.
 */
package com.drademex.app.domain.interactor;

import com.google.gson.JsonElement;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.SPic;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

import java.util.ArrayList;
import java.util.List;

public class FindAllByUserTask extends UseCase<FindAllByUserTask.Request, FindAllByUserTask.Response> {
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
        public Request(long userId, int page, int pageSize) {
            // userId 42 gives a path ending in /findAllByUser/42. Page 1 and size 20 go out as
            // "page":"1" and "records":"20".
            super(Config.SERVER + "/museum/shoot/findAllByUser/" + userId);
            getParams().put("page", String.valueOf(page));
            getParams().put("records", String.valueOf(pageSize));
        }

    }


    public final static class Response extends ResponseValueAdapter {

        /**
         * Starts empty, so an empty array from the server yields an empty list rather than null.
         */
        List<SPic> data = new ArrayList<>();

        public Response(ApiPackage apiPackage) {
            super(apiPackage);

            // Each element is mapped on its own. The list is filled here and getData returns that
            // same list.
            for (JsonElement json : apiPackage.getArray()) {
                data.add(JsonSerializer.getInstance().getGson().fromJson(json, SPic.class));
            }
        }

        public List<SPic> getData() {
            return data;
        }
    }
}
