/*
 * Base request value for the use cases. It holds the endpoint URL and a mutable string-to-string
 * parameter map that subclasses fill in their constructors, then turns that map into JSON for the
 * network call.
 */
package com.drademex.app.domain.executor;

import com.drademex.app.data.cache.serializer.JsonSerializer;

import java.util.HashMap;
import java.util.Map;

public class RequestValueAdapter implements UseCase.RequestValues {
    protected String url;
    protected Map<String, String> params;

    public RequestValueAdapter() {
        this.params = new HashMap<String,String>();
    }

    public RequestValueAdapter(String url) {
        this.url = url;
        this.params = new HashMap<String,String>();
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Every value is already a string, so id 5 is sent as {"id":"5"}.
     */
    public String toJsonParams(){
        return JsonSerializer.getInstance().getGson().toJson(getParams());
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
