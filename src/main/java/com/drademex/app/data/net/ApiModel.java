/*
 * Builds all HTTP requests through one lazily created OkHttp client shared by every caller. The
 * client has a cookie jar backed by PersistentCookieStore and a logger that writes request lines
 * to logcat. A request with a JSON body is sent as POST and one without is sent as GET. Results
 * come back in an ApiPackage (parsed JSON envelope) or a BmpPackage (raw bytes), filled either on
 * the calling thread by the sync methods or on an OkHttp thread by asyncCall. The sync methods
 * block and so must not run on the Android main thread.
 */
package com.drademex.app.data.net;

import android.text.TextUtils;
import android.util.Log;

import com.drademex.app.presentation.util.AndroidKit;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 *
 * OKhttp请求工具类(单例)
 */
public class ApiModel {

    private static final ApiModel apiModel = new ApiModel();

    /**
     * Null until the first get(); cookieStore is also assigned only while this client is being
     * built.
     */
    private OkHttpClient okHttpClient;

    private PersistentCookieStore cookieStore;

    public static ApiModel getInstance() {
        return apiModel;
    }

    /**
     * Synchronized so that concurrent first calls build exactly one client, and every request then
     * shares its connection pool and cookie jar.
     */
    public synchronized OkHttpClient get() {
        if (okHttpClient == null) {
            okHttpClient = createApiClient().build();
        }
        return okHttpClient;
    }

    /**
     * Cancels every queued and running call on the shared client, whatever its tag.
     */
    public void cancelAll() {
        get().dispatcher().cancelAll();
    }
    /**
     * cookie的自行管理。不需要再OKhttp内部去管理
     * 与Api的请求相关
     */
    private OkHttpClient.Builder createApiClient() {
        // Builds a client from the common settings and copies it into a fresh builder, so the
        // API-specific cookie jar and interceptor are added on top of the shared configuration.
        OkHttpClient.Builder builder = createOkHttpClient().build().newBuilder();
        // Requires AndroidKit.getContext() to be ready by the time get() is first called, because
        // the store is created here.
        cookieStore = new PersistentCookieStore(AndroidKit.getContext());
        OkHttpClient.Builder client = builder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // An empty or null cookie list leaves the store unchanged.
                if (cookies != null && cookies.size() > 0) {
                    for (Cookie item : cookies) {
                        cookieStore.add(url, item);
                    }
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                // The store alone decides which saved cookies go with the request, so cookies
                // survive as long as the store keeps them.
                return cookieStore.get(url);
            }
        });

        HttpLoggingInterceptor httpLoggingInterceptor = new
                HttpLoggingInterceptor(new MyLogger());
        // 不记录请求体，避免密码等敏感信息写入日志
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        client.addInterceptor(httpLoggingInterceptor);

        return client;
    }

    /**
     * 共同的配置。自行按照需要设置
     */
    private OkHttpClient.Builder createOkHttpClient() {
        return new OkHttpClient.Builder();
    }

    /**
     * 有json参数时发送POST请求，否则发送GET请求
     */
    private Request builder(String url, String tag, String json) {
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Request.Builder bld = new Request.Builder().url(url).tag(tag);
        // A null or empty json value gives a GET request, while any text, even "{}", gives a POST
        // with a UTF-8 JSON body.
        return TextUtils.isEmpty(json) ?
                bld.build() : bld.post(RequestBody.create(JSON, json)).build();
    }

    /*
     *上传文件创建
     */
    private Request upLoadbuilder(UploadPackage uploadPackage, String tag) {
        // The file part is always labelled image/png, whatever the file actually contains.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // getName() is the form field name the server reads, and getFileName() is the file name
        // sent in the part header.
        builder.addFormDataPart(uploadPackage.getName(), uploadPackage.getFileName(),
                RequestBody.create(MEDIA_TYPE_PNG, uploadPackage.getUploadFile()));
        return new Request.Builder()
                .url(uploadPackage.getUrl())
                .post(
                        builder.build()
                )
                .tag(tag)
                .build();
    }

    /**
     * The ApiPackage itself is the OkHttp callback, so its result fields are filled later on an
     * OkHttp thread. The caller must not read them straight after this returns.
     */
    public void asyncCall(ApiPackage apiPackage) {
        get().newCall(builder(
                apiPackage.getUrl(),
                apiPackage.getTag(),
                apiPackage.getParams())).enqueue(apiPackage);
    }

    /**
     * HTTP errors store the status message through doFailure, so isSuccessful() is false. An
     * IOException is only printed, which leaves RESULT_STATE null and isSuccessful() false with an
     * empty message. A 200 response whose JSON state is not "SUCCESS" also counts as unsuccessful.
     */
    public ApiPackage syncCall(String url, String tag, String json) {
        ApiPackage apiPackage = new ApiPackage(url, tag, json);
        try {
            Response response = get().newCall(builder(
                    url,
                    tag,
                    json)).execute();
            if (response.isSuccessful()) {
                // string() reads the whole body and closes it, so only the error branch needs an
                // explicit close.
                apiPackage.doResponse(response.body().string());
            } else {
                apiPackage.doFailure(response.message());
                response.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return apiPackage;
    }

    public void asyncCall(String url, String tag, String json, Callback callback) {
        new ApiPackage(url, tag, json);
        get().newCall(
                builder(url, tag, json)).enqueue(callback);
    }

    /**
     * Returns raw bytes, for example image data. A non-2xx status or an IOException leaves
     * getBin() null and gives no error message.
     */
    public BmpPackage syncBmpCall(String url, String tag, String json) {
        BmpPackage bmpPackage = new BmpPackage(url, tag, json);
        try {
            Response response = get().newCall(builder(
                    url,
                    tag,
                    json)).execute();
            if (response.isSuccessful()) {
                bmpPackage.doResponse(response.body().bytes());
            } else {
                response.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpPackage;
    }

    /**
     * The package is created with null params because the body is the multipart file rather than
     * JSON. Its results follow the same rules as syncCall.
     */
    public ApiPackage syncUploadCall(String url, String tag, String name, String filename, File file) {
        ApiPackage apiPackage = new ApiPackage(url, tag, null);
        try {
            Response response = get().newCall(upLoadbuilder(new UploadPackage(url, name, filename, file), tag)).execute();
            if (response.isSuccessful()) {
                apiPackage.doResponse(response.body().string());
            } else {
                apiPackage.doFailure(response.message());
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return apiPackage;
    }

    /**
     * Sends each line from the logging interceptor to logcat at info level under the tag
     * "MyLogger".
     */
    public final class MyLogger implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            Log.i("MyLogger", message);
        }
    }
}
