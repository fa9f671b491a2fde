/*
 * Requests the time entries of one pavilion from getPavilionTime and exposes them as a list of
 * HuiguTime objects. executeUseCase makes a blocking ApiModel call, building a Response on success
 * and passing the result message to onError on failure. Response deserialises each element of the
 * body's resultData array with the shared Gson instance. It does this in its constructor, before
 * the callback receives it.
 */
package com.drademex.app.domain.interactor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.HuiguTime;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

import java.util.ArrayList;
import java.util.List;

public class HuiGuTask extends UseCase<HuiGuTask.Request, HuiGuTask.Response> {

    @Override
    protected void executeUseCase(Request requestValues) {
        // The call blocks until the server answers; a failed package skips parsing entirely.
        final ApiPackage entity = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        if (entity.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(entity));
        } else {
            getUseCaseCallback().onError(entity.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {

        public Request(int pavillonId) {
            super(Config.SERVER + "/museum/exhibits/getPavilionTime");
            // The id is sent as a decimal string under "pavilionId".
            getParams().put("pavilionId", String.valueOf(pavillonId));
        }
    }

    public static final class Response extends ResponseValueAdapter {
        /**
         * The list is initialised at declaration, so it is empty rather than null if parsing
         * yields nothing.
         */
        List<HuiguTime> times = new ArrayList<HuiguTime>();

        public Response(ApiPackage entity) {
            super(entity);
            try {
                times.clear();
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(entity.getSrc()).getAsJsonObject();
                // A missing resultData key gives an empty list, not an error.
                if (jsonObject.has("resultData")) {
                    JsonArray array = jsonObject.get("resultData").getAsJsonArray();

                    for (JsonElement element : array) {
                        HuiguTime row = JsonSerializer.getInstance().getGson().fromJson(element, HuiguTime.class);
                        times.add(row);
                    }
                }
            } catch (Exception e) {
                // Any parse exception is printed and swallowed; the entries added before it
                // remain, and onSuccess still runs.
                e.printStackTrace();
            }
        }

        public List<HuiguTime> getTimes() {
            return times;
        }

    }

}
