/*
 * Holds the request and response types for the getAllPavilion endpoint. The Request adds no
 * parameters beyond its URL. The Response only passes the ApiPackage to its base class and decodes
 * nothing into fields of its own.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class GetAllPavilionTask extends UseCase<GetAllPavilionTask.Request, GetAllPavilionTask.Response> {
    @Override
    protected void executeUseCase(Request requestValue) {
        // Sends no request and reports no result.
    }

    public static final class Request extends RequestValueAdapter {

        public Request() {
            super(Config.SERVER + "/museum/exhibits/getAllPavilion");
        }
    }

    public static final class Response extends ResponseValueAdapter {

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
        }
    }
}
