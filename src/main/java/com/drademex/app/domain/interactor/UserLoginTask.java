/*
 * Sends the account and password to the login endpoint and reports the reply through the current
 * run's callback. The call blocks, so it runs on the worker thread that UseCaseHandler provides. A
 * successful reply is parsed into a User, which is stored in Source.userRepository and saved
 * before onSuccess is called.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.data.net.Api;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;

/**
 * 用户登录
 */
public class UserLoginTask extends UseCase<UserLoginTask.Request, UserLoginTask.Response> {
    @Override
    protected void executeUseCase(Request requestValues) {
        // The task's UUID is passed as the request tag, so every call made by this task object
        // carries the same tag.
        ApiPackage apiPackage = ApiModel.getInstance().syncCall(requestValues.getUrl(), getUUID(), requestValues.toJsonParams());
        if (apiPackage.isSuccessful()) {
            // getUseCaseCallback reads a ThreadLocal that UseCase.run sets, so it is only valid on
            // this thread while executeUseCase is running.
            getUseCaseCallback().onSuccess(new Response(apiPackage));
        } else {
            getUseCaseCallback().onError(apiPackage.getRESULT_MSG());
        }
    }

    public static final class Request extends RequestValueAdapter {

        public Request(String account, String password) {
            super(Config.SERVER + Api.kURL_USER_LOGIN);
            getParams().put("mobile", account);
            getParams().put("password", password);
        }
    }

    public final static class Response extends ResponseValueAdapter {

        User user;

        /**
         * Building this response has side effects: a non-null parsed user replaces the
         * repository's user and is saved, so reading getUser afterwards and the stored user agree;
         * a reply without a user saves nothing and getUser returns null.
         */
        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            user = JsonSerializer.getInstance().deserializeUser(apiPackage.getData());
            if (null != user) {
                Source.userRepository.setUser(user);
                Source.userRepository.save();
            }
        }

        public User getUser() {
            return user;
        }
    }
}
