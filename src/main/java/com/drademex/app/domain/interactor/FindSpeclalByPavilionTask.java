/*
 * Loads the Speclal record for one pavilion and stores it in the shared exhibits repository while
 * the Response is being built. The Request keeps the pavilion id both as a POST parameter and as a
 * field, because executeUseCase passes it to the Response, which uses it as the cache key. On a
 * failed call nothing is cached and the result message goes to onError.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Speclal;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class FindSpeclalByPavilionTask
        extends UseCase<FindSpeclalByPavilionTask.Request, FindSpeclalByPavilionTask.Response> {
    @Override
    protected void executeUseCase(Request requestValue) {
        ApiPackage apiPackage =
                ApiModel.getInstance().syncCall(requestValue.getUrl(), getUUID(), requestValue.toJsonParams());

        if (apiPackage.isSuccessful()) {
            // This Response holds no data of its own, so callers read the Speclal back from
            // Source.exhibitsRepository, which is filled before onSuccess runs.
            getUseCaseCallback().onSuccess(new Response(apiPackage, requestValue.getPavilionId()));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {
        int pavilionId;

        public Request(int pavilionId) {
            super(Config.SERVER + "/museum/exhibits/findSpeclalByPavilion");
            this.pavilionId = pavilionId;
            getParams().put("pavilionId", String.valueOf(pavilionId));
        }

        int getPavilionId() {
            return pavilionId;
        }
    }

    public static final class Response extends ResponseValueAdapter {
public Response(ApiPackage apiPackage,int pavilionId) {
    super(apiPackage);
    Speclal speclal=JsonSerializer.getInstance().deserializeSpeclal(apiPackage.getData());
    // When the payload deserializes to null, putSpeclal is skipped and nothing is written for this
    // pavilion.
    if (speclal!=null)
        Source.exhibitsRepository.putSpeclal(pavilionId, speclal);
}

    }
}
