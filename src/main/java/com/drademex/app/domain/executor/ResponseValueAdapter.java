/*
 * Base response value that carries the ApiPackage from a network call, so subclasses can parse
 * their fields from it while callers keep the raw package.
 */
package com.drademex.app.domain.executor;

import com.drademex.app.data.net.ApiPackage;

public class ResponseValueAdapter implements UseCase.ResponseValue {
    ApiPackage apiPackage;
    public ResponseValueAdapter(){}
    public ResponseValueAdapter(ApiPackage apiPackage){
        setApiPackage(apiPackage);
    }
    public ApiPackage getApiPackage() {
        return apiPackage;
    }

    public void setApiPackage(ApiPackage apiPackage) {
        this.apiPackage = apiPackage;
    }
}
