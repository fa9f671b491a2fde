/*
 * Adds a target to the user's favourites through the addUserLiked endpoint. The Request maps a
 * zero user id to the device IMEI. A successful Response parses the package's source into a Liked
 * object, which callers read with getLiked.
 */
package com.drademex.app.domain.interactor;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.ApiModel;
import com.drademex.app.data.net.ApiPackage;
import com.drademex.app.domain.executor.RequestValueAdapter;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.presentation.util.AndroidKit;

/**
 * 添加用户喜欢的目标到收藏夹
 */
public class AddUserLikedTask extends UseCase<AddUserLikedTask.Request, AddUserLikedTask.Response> {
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
         * targetId is an int and userId a long, and both are sent as strings; targetId 7 becomes
         * "7".
         */
        public Request(String likedType, int targetId, long userId) {
            super(Config.SERVER + "/museum/user/addUserLiked");
            getParams().put("likedType", likedType);
            getParams().put("targetId", String.valueOf(targetId));
            // 未登录时用设备 IMEI 作为用户标识
            if (0l == userId) {
                // Only exactly 0 triggers this fallback. Any other value, including a negative
                // one, is sent as its number.
                getParams().put("userId", AndroidKit.getIMEI());
            } else {
                getParams().put("userId", String.valueOf(userId));
            }
        }
    }

    public final static class Response extends ResponseValueAdapter {

        Liked liked;

        public Response(ApiPackage apiPackage) {
            super(apiPackage);
            // Like AddCommentTask, this parses from getSrc, not from getData.
            this.liked = JsonSerializer.getInstance().deserializeLiked(apiPackage.getSrc());
        }

        public Liked getLiked() {
            return liked;
        }
    }
}
