/*
 * Submits a password reset for a mobile number, sending the new password together with a
 * validation code. executeUseCase posts these three parameters. On success it builds a Response
 * that decodes the reply into a Default object; otherwise the server's result message goes to
 * onError. Nothing is cached.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Default;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class ForgetPasswordTask
        extends UseCase<ForgetPasswordTask.Request, ForgetPasswordTask.Response> {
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
         * All three values go into the parameter map as given, and nothing here checks them for
         * null or empty.
         */
        public Request(String mobile,String password, String validateCode) {
            super(Config.SERVER + "/museum/user/forgetPassword");
            getParams().put("mobile", mobile);
            getParams().put("password", password);
            getParams().put("validateCode", validateCode);
        }
    }

    public static final class Response extends ResponseValueAdapter {

        Default defaultValue;
        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            // This parses getSrc and not getData, the field the other tasks here read, so Default
            // is built from that value of the package.
            defaultValue = JsonSerializer.getInstance().deserializeDefault(apiPackage.getSrc());
        }

        public Default getDefault() {
            return defaultValue;
        }
    }
}
