/*
 * Sends a shot record for a user to the addShoot endpoint and reports success or the server
 * message to the callback. The Response only wraps the package and parses nothing from it.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class AddPhoneTask extends UseCase<AddPhoneTask.Request, AddPhoneTask.Response> {
    @Override
    protected void executeUseCase(Request requestValues) {
        //默认参数  //path ,tag, json
        ApiPackage apiPackage = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        // Only a successful package reaches onSuccess; otherwise onError gets RESULT_MSG alone.
        if (apiPackage.isSuccessful()) {
            getUseCaseCallback().onSuccess(new Response(apiPackage));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public final static class Request extends RequestValueAdapter {
        /**
         * The same image string is sent as both smallImg and name. userId goes out as its decimal
         * text, so 42 becomes "42".
         */
        public Request(long userId, String title, String image) {
            super(Config.SERVER + "/museum/shoot/addShoot/");
            getParams().put("userId", String.valueOf(userId));
            getParams().put("title", title);
            getParams().put("smallImg", image);
            getParams().put("name", image);
        }

    }


    public final static class Response extends ResponseValueAdapter {
        public Response(ApiPackage apiPackage) {
            super(apiPackage);

        }
    }
}
