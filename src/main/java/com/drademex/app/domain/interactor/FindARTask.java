/*
 * Fetches one page of AR records from the findAR endpoint. The request sends the page number and
 * page size as string params. A successful Response parses the package's data into an Ar object,
 * which getAr returns.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Ar;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class FindARTask extends UseCase<FindARTask.Request, FindARTask.Response> {
    @Override
    protected void executeUseCase(Request requestValues) {
        //默认参数  //path ,tag, json
        ApiPackage apiPackage = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        // Only a successful package is parsed. Otherwise the callback gets RESULT_MSG and no Ar is
        // built.
        if (apiPackage.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(apiPackage));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public final static class Request extends RequestValueAdapter {
        // pageRequest:当前页码
        public Request(int pageRequest, int pageSize) {
            super(Config.SERVER + "/museum/ar/findAR");
            // pageSize goes out under the key "records", so page 2 with size 10 sends "page":"2"
            // and "records":"10". HashMap may order these in any way.
            getParams().put("page", String.valueOf(pageRequest));
            getParams().put("records", String.valueOf(pageSize));
        }

    }


    public final static class Response extends ResponseValueAdapter {

        Ar ar;

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            this.ar = JsonSerializer.getInstance().deserializeAr(apiPackage.getData());
        }

        public Ar getAr() {
            return ar;
        }
    }
}
