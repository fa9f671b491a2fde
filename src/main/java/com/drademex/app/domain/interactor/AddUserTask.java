/*
 * Registers a new user through the addUser endpoint with mobile, password, nickname and validation
 * code. On success the Response parses the package's data into a User. If that User is not null,
 * the Response stores it in the shared Source.userRepository and saves it, so the repository
 * changes while the Response is still being built.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

public class AddUserTask extends UseCase<AddUserTask.Request, AddUserTask.Response> {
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
        /**
         * The validation code is an int sent as decimal text, so a code of 123 is sent as "123".
         * Code that keeps its digits as typed, such as a leading zero, cannot pass through this
         * int.
         */
        public Request(String mobile, String password, String nickname, int code) {
            super(Config.SERVER + "/museum/user/addUser");
            getParams().put("mobile", mobile);
            getParams().put("password", password);
            getParams().put("nickname", nickname);
            getParams().put("mobileValidateCode", String.valueOf(code));
        }
    }

    public final static class Response extends ResponseValueAdapter {

        User user;

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            user = JsonSerializer.getInstance().deserializeUser(apiPackage.getData());
            // A null user leaves the repository untouched, and getUser then returns null.
            if (null!=user){
                Source.userRepository.setUser(user);
                Source.userRepository.save();
            }
        }

        public User getUser() {
            return user;
        }
    }
}
