/*
 * Loads the hot lines of one pavilion as a list of Row objects. Request chooses one of two
 * endpoints from the pavilion id. executeUseCase makes a blocking ApiModel call and reports either
 * a parsed Response or the server's result message. Response fills its list from the body's
 * resultData array inside its constructor, so the list is final by the time the callback sees it.
 */
package com.drademex.app.domain.interactor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetHotLineTask extends UseCase<GetHotLineTask.Request, GetHotLineTask.Response> {

    @Override
    protected void executeUseCase(Request requestValues) {
        // This is a blocking call keyed by this use case's UUID; a failed package never reaches
        // Response parsing.
        final ApiPackage entity = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        if (entity.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(entity));
        } else {
            getUseCaseCallback().onError(entity.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {

        /**
         * The URL is set with setUrl after construction because it depends on the id. Both
         * branches send the id under the key "pavilionId", whatever the constructor parameter is
         * called.
         */
        public Request(int pavillonId) {
            // Pavilions 8 and 9 use the newer hot line endpoint, limited to enabled lines
            if (pavillonId == 8 || pavillonId == 9) {
                setUrl(Config.SERVER + "/museum/exhibits/getNewHotLine");
                getParams().put("pavilionId", String.valueOf(pavillonId));
                // For example, id 8 sends pavilionId "8" and enable "NORMAL" to getNewHotLine.
                getParams().put("enable", "NORMAL");
            } else {
                // Any other id, such as 3, goes to getHotLine with only pavilionId "3".
                setUrl(Config.SERVER + "/museum/exhibits/getHotLine");
                getParams().put("pavilionId", String.valueOf(pavillonId));
            }
        }
    }

    public static final class Response extends ResponseValueAdapter {
        /**
         * The list is initialised at declaration, so it is empty, not null, when resultData is
         * missing or parsing fails early.
         */
        List<Row> hotLines = new ArrayList<Row>();

        public Response(ApiPackage entity) {
            super(entity);
            try {
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(entity.getSrc()).getAsJsonObject();
                if (jsonObject.has("resultData")) {
                    JsonArray array = jsonObject.get("resultData").getAsJsonArray();

                    for (JsonElement element : array) {
                        Row row = JsonSerializer.getInstance().getGson().fromJson(element, Row.class);
                        hotLines.add(row);
                    }
                }
            } catch (Exception e) {
                // Exceptions are printed and swallowed, leaving the rows already added; the caller
                // still receives onSuccess.
                e.printStackTrace();
            }
        }

        public List<Row> getHotLines() {
            return hotLines;
        }

    }
}
