/*
 * Requests one page of exhibits belonging to a user and caches the result in the shared exhibits
 * repository. The Request sends page, records and userId. On success the Response decodes the data
 * payload into ExhibitsByUser, stores it when it is non-null and exposes it through
 * getExhibitsByUser. On failure the result message goes to onError and nothing is cached.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.ExhibitsByUser;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class GetExhibitsPageByUserTask
        extends UseCase<GetExhibitsPageByUserTask.Request, GetExhibitsPageByUserTask.Response> {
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

        /**
         * The parameters come in the order page, page size, user id, and userId is a long sent as
         * its decimal string.
         */
        public Request(int page, int pageSize,long userId) {
            super(Config.SERVER + "/museum/user/getExhibitsPageByUser");
            getParams().put("page", String.valueOf(page));
            getParams().put("records", String.valueOf(pageSize));
            getParams().put("userId", String.valueOf(userId));
        }
    }

    public static final class Response extends ResponseValueAdapter {
        ExhibitsByUser exhibitsByUser;
        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            exhibitsByUser = JsonSerializer.getInstance().deserializeExhibitsByUser(apiPackage.getData());
            // A null decode leaves the repository untouched while getExhibitsByUser returns null,
            // so callers have to check for null.
            if (exhibitsByUser != null)
                Source.exhibitsRepository.setExhibitsByUser(exhibitsByUser);
        }

        public ExhibitsByUser getExhibitsByUser() {
            return exhibitsByUser;
        }
    }
}
