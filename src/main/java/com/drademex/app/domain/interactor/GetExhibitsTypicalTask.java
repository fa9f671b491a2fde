/*
 * Fetches the typical items of one exhibit from the server and delivers them to the use-case
 * callback as a list of Typical objects. executeUseCase makes a blocking call through the ApiModel
 * singleton, passing the request URL, this use case's UUID and the request's JSON parameters. On
 * success it wraps the package in a Response, and otherwise it forwards the package's result
 * message to onError. Response parses the body in its constructor, so the list is complete before
 * onSuccess receives it.
 */
package com.drademex.app.domain.interactor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Typical;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetExhibitsTypicalTask extends UseCase<GetExhibitsTypicalTask.Request, GetExhibitsTypicalTask.Response> {

    @Override
    protected void executeUseCase(Request requestValues) {
        // The call is synchronous, so this thread waits until the server answers or the call
        // fails.
        final ApiPackage entity = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        if (entity.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(entity));
        } else {
            getUseCaseCallback().onError(entity.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {

        public Request(int exhibitsId) {
            super(Config.SERVER + "/museum/exhibits/getExhibitsTypical");
            // The id is sent as a decimal string; for example, 42 becomes "42".
            getParams().put("exhibitsId", String.valueOf(exhibitsId));
        }
    }

    public static final class Response extends ResponseValueAdapter {
        private List<Typical> resultData;

        public Response(ApiPackage entity) {
            super(entity);
            // The list is allocated before parsing, so getResultData returns an empty list rather
            // than null when parsing fails or finds nothing.
            resultData = new ArrayList<>();
            try {
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(entity.getSrc()).getAsJsonObject();
                // A body without a resultData key gives an empty list, not an error.
                if (jsonObject.has("resultData")) {
                    JsonArray array = jsonObject.get("resultData").getAsJsonArray();

                    for (JsonElement element : array) {
                        Typical typical = JsonSerializer.getInstance().getGson().fromJson(element, Typical.class);
                        resultData.add(typical);
                    }
                }
            } catch (Exception e) {
                // Any parse failure is printed and swallowed: a body that is not an object, a
                // resultData that is not an array, or an element Gson cannot map. The list keeps
                // the items added before the failure, and onSuccess is still called with it.
                e.printStackTrace();
            }
        }

        public List<Typical> getResultData() {
            return resultData;
        }
    }
}
