/*
 * Fetches the wallpaper for a pavilion and records it in the shared wallpaper repository. The
 * Request sends pavilionId, page and records, and it keeps the pavilion id, which executeUseCase
 * reads straight from the field to hand to the Response. The Response parses the data payload into
 * a Wallpaper, caches it under that pavilion and exposes it through getWallpaper, so the cache is
 * updated before onSuccess runs.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Wallpaper;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class FindWallpaperByPageTask
        extends UseCase<FindWallpaperByPageTask.Request, FindWallpaperByPageTask.Response> {
    @Override
    protected void executeUseCase(FindWallpaperByPageTask.Request requestValue) {
        ApiPackage apiPackage =
                ApiModel.getInstance().syncCall(requestValue.getUrl(), getUUID(), requestValue.toJsonParams());

        if (apiPackage.isSuccessful()) {
            getUseCaseCallback().onSuccess(new FindWallpaperByPageTask.Response(requestValue.pavilion, apiPackage));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {
        /**
         * Kept so the Response can key the cache entry by pavilion. It is package-private and read
         * directly by executeUseCase.
         */
        int pavilion;
        public Request(int pavilion, int page, int pageSize) {
            super(Config.SERVER + "/museum/exhibits/findWallpaperByPavilion");
            getParams().put("pavilionId", String.valueOf(pavilion));
            getParams().put("page", String.valueOf(page));
            getParams().put("records", String.valueOf(pageSize));
            this.pavilion = pavilion;
        }
    }

    public static final class Response extends ResponseValueAdapter {
        Wallpaper wallpaper;
        public Response(int pavilion, ApiPackage apiPackage) {
            super(apiPackage);
            wallpaper = JsonSerializer.getInstance().deserializeWallpaper(apiPackage.getData());
            // Whatever deserializeWallpaper returns is passed on as is, so every successful call
            // writes an entry for this pavilion.
            Source.wallpaperRepository.setWallpaper(pavilion, wallpaper);
        }

        public Wallpaper getWallpaper() {
            return wallpaper;
        }
    }
}
