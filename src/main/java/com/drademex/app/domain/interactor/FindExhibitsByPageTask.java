/*
 * Fetches a page of exhibits for a pavilion. The Request picks the endpoint by pavilion: 8 and 9
 * use findExhibitsByLastDate with an exhibitOption, and every other value uses findExhibitsByPage.
 * A successful Response parses the package's data into an Exhibits object.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

/**
 * 按页获取展品
 */
public class FindExhibitsByPageTask extends UseCase<FindExhibitsByPageTask.Request, FindExhibitsByPageTask.Response> {
    @Override
    protected void executeUseCase(Request requestValues) {
        //默认参数  //path ,tag, json
        ApiPackage apiPackage = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        if (apiPackage.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(apiPackage));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public final static class Request extends RequestValueAdapter {
        // 展馆 8、9 按最新日期查询,其余按页查询
        public Request(int pageRequest, int pavilion, int pageSize) {
            //展品
            if (pavilion != 8 && pavilion != 9) {
                setUrl(Config.SERVER + "/museum/exhibits/findExhibitsByPage");
            } else {
                setUrl(Config.SERVER + "/museum/exhibits/findExhibitsByLastDate");
                getParams().put("exhibitOption", "A");
            }
            getParams().put("page", String.valueOf(pageRequest));
            getParams().put("pavilion", String.valueOf(pavilion));
            getParams().put("records", String.valueOf(pageSize));
        }

        //展品
        public Request(int pageRequest, int pavilion, int pageSize, String exhibitOption, String lastData) {
            // Runs the three-argument constructor first, so page, pavilion, records and the URL
            // are already set. Setting the URL again picks the same endpoint.
            this(pageRequest, pavilion, pageSize);
            if (pavilion != 8 && pavilion != 9) {
                setUrl(Config.SERVER + "/museum/exhibits/findExhibitsByPage");
            } else {
                setUrl(Config.SERVER + "/museum/exhibits/findExhibitsByLastDate");
                getParams().put("lastData", lastData);
            }
            // Put after the base constructor runs, so for pavilions 8 and 9 it overwrites the "A"
            // set there. For every other pavilion it adds the option, while lastData is sent only
            // for 8 and 9.
            getParams().put("exhibitOption", exhibitOption);
        }

    }

    public final static class Response extends ResponseValueAdapter {

        Exhibits exhibits;

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            // Parses from getData, unlike the tasks that read getSrc.
            this.exhibits = JsonSerializer.getInstance().deserializeExhibits(apiPackage.getData());
        }

        public Exhibits getExhibits() {
            return exhibits;
        }
    }
}
