/*
 * Fetches the full record of one exhibit by id and returns it as an ExhibitDetail. executeUseCase
 * posts the id under exhibitsId. On success it wraps the reply in a Response that decodes the data
 * payload with the shared Gson; on failure the server's result message goes to onError. Nothing is
 * cached.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.ExhibitDetail;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class GetExhibitsTask
        extends UseCase<GetExhibitsTask.Request, GetExhibitsTask.Response> {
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

        public Request(int exhibitId) {
            super(Config.SERVER + "/museum/exhibits/getExhibits");
            // The constructor parameter is named exhibitId, but the key sent is exhibitsId, the
            // same key the other exhibit requests use.
            getParams().put("exhibitsId", String.valueOf(exhibitId));
        }
    }

    public static final class Response extends ResponseValueAdapter {
        ExhibitDetail exhibitDetail;


        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            // Gson decodes straight into ExhibitDetail with no try/catch here. A malformed payload
            // therefore throws out of the constructor, and so out of executeUseCase, before any
            // callback runs.
            exhibitDetail = JsonSerializer.getInstance().getGson().fromJson(apiPackage.getData(), ExhibitDetail.class);
        }

        public ExhibitDetail getExhibitDetail() {
            return exhibitDetail;
        }
    }
}
