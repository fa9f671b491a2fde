/*
 * Uploads a file and, when the reply names the stored file, records that name as the current
 * user's faces value. executeUseCase passes the name, file name and File to
 * ApiModel.syncUploadCall, a blocking call. Response then reads fileName from the body, and if it
 * is non-empty and a user is stored, it sets that user's faces and saves the user repository.
 * Because this update runs in the Response constructor, the local user is already updated before
 * onSuccess fires.
 */
package com.drademex.app.domain.interactor;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

import java.io.File;

public class UploadTask extends UseCase<UploadTask.Request, UploadTask.Response> {

    @Override
    protected void executeUseCase(Request requestValues) {
        // The upload passes the three Request fields directly; the parameter map from
        // RequestValueAdapter is not sent.
        final ApiPackage entity =
                ApiModel.getInstance().syncUploadCall(requestValues.getUrl(), getUUID(), requestValues.name,
                        requestValues.fileName, requestValues.uploadFile);
        if (entity.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(entity));
        } else {
            getUseCaseCallback().onError(entity.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {
        String name;
        String fileName;
        File uploadFile;

        public Request(String name, String fileName, File uploadFile) {
            // The fields are package-private and read directly by executeUseCase.
            super(Config.SERVER + "/museum/basic/upload");

            this.name = name;
            this.fileName = fileName;
            this.uploadFile = uploadFile;
        }
    }

    public static final class Response extends ResponseValueAdapter {
        private String face;

        public Response(ApiPackage entity) {
            super(entity);
            JsonParser parser = new JsonParser();
            // There is no try/catch, so a body that is not a JSON object throws out of the
            // constructor before onSuccess.
            JsonObject jsonObject = parser.parse(entity.getSrc()).getAsJsonObject();
            if (jsonObject.has("fileName")) {
                face = jsonObject.get("fileName").getAsString();
            }
            // TextUtils.isEmpty rejects both a missing key, which leaves face null, and an empty
            // string, so no blank value is written to the user.
            if( !TextUtils.isEmpty(face) ){
                User user = Source.userRepository.getUser();
                // With no stored user, the face name is still returned by getFace, but nothing is
                // persisted.
                if(user != null){
                    user.setFaces(face);
                    // Saving after setFaces is what persists the new value; without it, the change
                    // would stay only on the in-memory User.
                    Source.userRepository.save();
                }
            }
        }

        public String getFace() {
            return face;
        }

    }
}
