/*
 * Requests one page from the server's findShootByPage endpoint and returns the decoded page
 * through the use-case callback. A Request builds the URL and the page and records parameters.
 * executeUseCase posts them with the task's UUID, then either wraps the reply in a Response, which
 * parses the data payload into a Page of SPic, or passes the server's result message to onError.
 */
package com.drademex.app.domain.interactor;

import com.google.gson.reflect.TypeToken;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Page;
import com.drademex.app.data.cache.pojo.SPic;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class FindShootByPageTask
        extends UseCase<FindShootByPageTask.Request, FindShootByPageTask.Response> {
    @Override
    protected void executeUseCase(Request requestValue) {
        // syncCall returns the finished ApiPackage, so the round trip and the JSON parsing in
        // Response both happen on the thread that runs executeUseCase.
        ApiPackage apiPackage =
                ApiModel.getInstance().syncCall(requestValue.getUrl(), getUUID(), requestValue.toJsonParams());

        if (apiPackage.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(apiPackage));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {

        public Request(int page, int pageSize) {
            super(Config.SERVER + "/museum/shoot/findShootByPage/");
            getParams().put("page", String.valueOf(page));
            // The page size is sent under the key "records", so page 2 with size 20 sends page "2"
            // and records "20".
            getParams().put("records", String.valueOf(pageSize));

        }
    }

    public static final class Response extends ResponseValueAdapter {
        Page<SPic> data;

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            // An anonymous TypeToken subclass keeps SPic as the element type, which erasure would
            // otherwise hide from Gson, so rows decode as SPic objects and not as plain maps.
            data = JsonSerializer.getInstance().getGson().fromJson(apiPackage.getData(), new TypeToken<Page<SPic>>() {
            }.getType());
        }

        public Page<SPic> getData() {
            return data;
        }
    }
}
