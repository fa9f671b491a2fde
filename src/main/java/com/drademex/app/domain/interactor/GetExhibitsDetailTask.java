/*
 * Loads the details of one exhibit and returns them as a list of Detail objects. executeUseCase
 * posts exhibitsId and, on success, builds a Response. That Response parses the raw source text as
 * a JSON object, looks for a top-level resultData array and decodes each element with the shared
 * Gson. Parse errors are caught and printed, so onSuccess still receives a Response holding
 * whatever items were decoded.
 */
package com.drademex.app.domain.interactor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Detail;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetExhibitsDetailTask extends UseCase<GetExhibitsDetailTask.Request, GetExhibitsDetailTask.Response> {
    @Override
    protected void executeUseCase(Request requestValue) {
        ApiPackage apiPackage = ApiModel.getInstance().syncCall(requestValue.getUrl(), getUUID(), requestValue.toJsonParams());
        if (apiPackage.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(apiPackage));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {
        public Request(int exhibitsId) {
            super(Config.SERVER + "/museum/exhibits/getExhibitsDetail");
            getParams().put("exhibitsId", String.valueOf(exhibitsId));
        }
    }

    public static final class Response extends ResponseValueAdapter {
        /**
         * Initialized at declaration so getResultData never returns null. A reply with no
         * resultData key, or one that fails before the loop, gives an empty list.
         */
        List<Detail> resultData = new ArrayList<>();

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            try {
                // getSrc is parsed here because resultData is read as a key of the whole JSON
                // object. Text that is not a JSON object throws and ends in the catch.
                JsonObject jsonObject = new JsonParser().parse(apiPackage.getSrc()).getAsJsonObject();
                if (jsonObject.has("resultData")) {
                    // getAsJsonArray throws if resultData is not an array, for example a JSON
                    // null, so that case also ends in the catch with an empty list.
                    JsonArray jsonArray = jsonObject.get("resultData").getAsJsonArray();
                    for (JsonElement json : jsonArray) {
                        Detail detail = JsonSerializer.getInstance().getGson().fromJson(json, Detail.class);
                        resultData.add(detail);
                    }
                }
            } catch (Exception e) {
                // An exception in the middle of the loop keeps the items already added, so the
                // list can be partial.
                e.printStackTrace();
            }
        }

        public List<Detail> getResultData() {
            return resultData;
        }
    }
}
