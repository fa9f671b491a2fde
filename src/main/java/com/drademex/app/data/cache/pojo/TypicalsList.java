/*
 * Wraps a response whose resultData is a list of Typical from the exhibit subpackage, alongside a
 * RESULT_STATE string.
 */
package com.drademex.app.data.cache.pojo;

import com.drademex.app.data.cache.pojo.exhibit.Typical;

import java.util.List;

public class TypicalsList {

    /**
     * Unlike Liked and IsLiked, this class has no isSuccessful method, so checking the state means
     * comparing this text directly.
     */
    private String RESULT_STATE;
    private List<Typical> resultData;

    public List<Typical> getResultData() {
        return resultData;
    }

    public void setResultData(List<Typical> resultData) {
        this.resultData = resultData;
    }

    public void setRESULT_STATE(String RESULT_STATE) {
        this.RESULT_STATE = RESULT_STATE;
    }

    public String getRESULT_STATE() {
        return RESULT_STATE;
    }
}
