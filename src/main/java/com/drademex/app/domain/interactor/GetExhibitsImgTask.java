/*
 * Fetches the images of one exhibit and stores them in the shared exhibits repository under the
 * exhibit id. The Request keeps the id as a field so executeUseCase can pass it to the Response.
 * The Response constructor parses the raw source as a JSON object, decodes each element of its
 * resultData array into an ExhibitImg and hands the list to the repository. The Response exposes
 * nothing, so callers read the images back from the repository after onSuccess.
 */
package com.drademex.app.domain.interactor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.ExhibitImg;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetExhibitsImgTask extends UseCase<GetExhibitsImgTask.Request, GetExhibitsImgTask.Response> {
    @Override
    protected void executeUseCase(Request requestValue) {
        ApiPackage apiPackage = ApiModel.getInstance().syncCall(requestValue.getUrl(), getUUID(), requestValue.toJsonParams());
        if (apiPackage.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(apiPackage,requestValue.exhibitsId));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {
        int exhibitsId;
        public Request(int exhibitsId) {
            super(Config.SERVER + "/museum/exhibits/getExhibitsImg");
            this.exhibitsId = exhibitsId;
            getParams().put("exhibitsId", String.valueOf(exhibitsId));
        }
    }

    public static final class Response extends ResponseValueAdapter {

        public Response(ApiPackage apiPackage,int exhibitsId) {
            super(apiPackage);
            try {
                // A new list is built for each response. When resultData is missing, an empty list
                // is still passed to setExhibitImg for this exhibit.
                List<ExhibitImg> data = new ArrayList<>();
                JsonObject jsonObject = new JsonParser().parse(apiPackage.getSrc()).getAsJsonObject();
                if (jsonObject.has("resultData")) {
                    JsonArray jsonArray = jsonObject.get("resultData").getAsJsonArray();
                    for (JsonElement json : jsonArray) {
                        ExhibitImg exhibitImg = JsonSerializer.getInstance().getGson().fromJson(json, ExhibitImg.class);
                        data.add(exhibitImg);
                    }
                }
                // Runs only after the whole array decodes. Any exception before this point, such
                // as a body that is not a JSON object or an element that does not decode, skips
                // the repository update.
                Source.exhibitsRepository.setExhibitImg(data,exhibitsId);
            } catch (Exception e) {
                // The error is printed and not rethrown, so executeUseCase still reports success
                // with a Response even when nothing was stored.
                e.printStackTrace();
            }
        }
    }
}
