/*
 * Requests one page of ZNFY data, decodes it and stores it in the shared wallpaper repository
 * before reporting success. The Request carries only page and records. The Response deserializes
 * the data payload, passes it to the repository and also exposes it through getZnfy. A failed call
 * skips parsing and caching and passes the server's result message to onError.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.ZNFY;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class FindZNFYTask extends UseCase<FindZNFYTask.Request, FindZNFYTask.Response> {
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

        public Request(int page, int pageSize) {
            super(Config.SERVER + "/museum/znfy/findZNFY");
            getParams().put("page", String.valueOf(page));
            getParams().put("records", String.valueOf(pageSize));
        }
    }

    public static final class Response extends ResponseValueAdapter {
        ZNFY znfy;

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            znfy = JsonSerializer.getInstance().deserializeZNFY(apiPackage.getData());
            // No page number is passed to setZNFY, so the cached value is not tied to the page
            // that was requested.
            Source.wallpaperRepository.setZNFY(znfy);
        }

        public ZNFY getZnfy() {
            return znfy;
        }
    }
}
