/*
 * Supplies the bytes of a pavilion's map or guide map image. It first checks
 * Source.exhibitsRepository and downloads from the static images path only when the repository has
 * nothing. Response's constructor writes the bytes back into the repository under the pavilion and
 * type, so a download is cached for later calls; a cache hit stores the same bytes again. Response
 * holds no data, so callers read the image from the repository after onSuccess.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.BmpPackage;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class LoadMapTask extends UseCase<LoadMapTask.Request, LoadMapTask.Response> {

    @Override
    protected void executeUseCase(Request requestValues) {

        // If the type matches neither constant, bitmapData stays null and forces a download.
        // Response then stores nothing, because it also matches neither type.
        byte[] bitmapData = null;

        if(requestValues.getType() == Request.TYPE_GUIDEMAP){
            bitmapData = Source.exhibitsRepository.getGuideMap(requestValues.getPavilion());
        } else if(requestValues.getType() == Request.TYPE_MAP){
            bitmapData = Source.exhibitsRepository.getMap(requestValues.getPavilion());
        }

        if(bitmapData != null){
            getUseCaseCallback().onSuccess(new Response(requestValues.getPavilion(), bitmapData, requestValues.getType()));
        } else {
            // Image fetches send no parameters; the image is addressed by URL alone.
            final BmpPackage entity = ApiModel.getInstance().syncBmpCall(requestValues.getUrl(), getUUID(), null);
            if (entity.getBin() != null) {
                getUseCaseCallback().onSuccess(new Response(requestValues.getPavilion(), entity.getBin(), requestValues.getType()));
            } else {
                // An empty message is reported because no result text is read from BmpPackage
                // here.
                getUseCaseCallback().onError("");
            }
        }
    }

    public static final class Request extends RequestValueAdapter {
        /**
         * The two constants select both the repository lookup and the repository store, so they
         * must match between Request and Response.
         */
        public final static int TYPE_MAP = 1;
        public final static int TYPE_GUIDEMAP = 2;
        int pavilion;
        int type;

        public Request(int pavilion, String imagePath, int type) {
            // imagePath is appended as given; for example, "a.png" yields SERVER +
            // "/museum/static/images/a.png".
            super(Config.SERVER + "/museum/static/images/" + imagePath);
            this.pavilion = pavilion;
            this.type = type;
        }

        public int getPavilion() {
            return pavilion;
        }

        public int getType() {
            return type;
        }
    }

    public static final class Response extends ResponseValueAdapter {
        /**
         * This constructor does not call super(entity) and keeps no fields; its only effect is the
         * cache write.
         */
        public Response(int pavilion, byte[] bin, int type) {
            if(type == Request.TYPE_GUIDEMAP){
                Source.exhibitsRepository.putGuideMap(pavilion, bin);
            } else if(type == Request.TYPE_MAP){
                Source.exhibitsRepository.putMap(pavilion, bin);
            }
        }
    }

}
