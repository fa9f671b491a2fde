/*
 * Describes one request (url, tag, JSON params) and, once answered, holds the server's reply
 * envelope. doResponse reads RESULT_STATE, RESULT_MSG and resultData, where resultData fills data
 * when it is an object and array when it is an array, so at most one of the two is set. doFailure
 * marks the package "ERROR". As an OkHttp Callback, the same object can be enqueued directly and
 * gets filled on OkHttp's thread.
 */
package com.drademex.app.data.net;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * okHttp3 Callback。与Api返回的json格式相关
 */
public class ApiPackage implements Callback {
    /**
     * Stays null until doResponse or doFailure sets it.
     */
    private String RESULT_STATE;
    private String RESULT_MSG;
    private JsonObject data;
    private JsonArray array;
    private String src;
    private String url;
    private String tag;
    private String params;

    public ApiPackage(String url, String tag, String params) {
        this.url = url;
        this.tag = tag;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getParams() {
        return params;
    }

    public String getRESULT_STATE() {
        return RESULT_STATE;
    }

    public String getRESULT_MSG() {
        return TextUtils.isEmpty(RESULT_MSG) ? "" : RESULT_MSG;
    }

    public JsonObject getData() {
        return data;
    }

    public JsonArray getArray() {
        return array;
    }

    public String getSrc() {
        return src;
    }

    /**
     * The comparison is exact and case-sensitive, so "success", "ERROR" or a missing state all
     * give false.
     */
    public boolean isSuccessful() {
        return !TextUtils.isEmpty(RESULT_STATE) &&
                RESULT_STATE.equals("SUCCESS");
    }

    void doFailure(String message) {
        RESULT_STATE = "ERROR";
        RESULT_MSG = message;
    }

    /*
     * 解析返回的json：RESULT_STATE、RESULT_MSG，以及对象或数组形式的resultData
     */
    void doResponse(String response) {
        // The raw text is kept even when parsing fails, so the original reply can still be
        // inspected.
        src = response;
        try {
            JsonParser parser = new JsonParser();
            // A top-level value that is not an object, such as an array, throws
            // IllegalStateException, which the generic catch only prints; the state then stays
            // null.
            JsonObject object = parser.parse(src).getAsJsonObject();
            if (object.has("RESULT_STATE")) {
                RESULT_STATE = object.get("RESULT_STATE").getAsString();
            }
            if (object.has("RESULT_MSG")) {
                RESULT_MSG = object.get("RESULT_MSG").getAsString();
            }
            if (object.has("resultData") &&
                    object.get("resultData").isJsonObject()) {
                data = object.get("resultData").getAsJsonObject();
            }
            if (object.has("resultData") &&
                    object.get("resultData").isJsonArray()) {
                array = object.get("resultData").getAsJsonArray();
            }
        } catch (JsonSyntaxException e) {
            // Invalid JSON turns into an "ERROR" state carrying the parser's message.
            doFailure(e.getMessage());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //okhttp
    @Override
    public void onFailure(Call call, IOException e) {
        doFailure(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The HTTP status is not checked here, so an error page with a JSON body is parsed like
        // any other reply.
        doResponse(response.body().string());
    }

}
