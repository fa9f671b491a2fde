/*
 * Holds a response whose resultData is text and reports success from its RESULT_STATE string.
 */
package com.drademex.app.data.cache.pojo;

import android.text.TextUtils;

public class IsLiked {

    private String resultData;
    private String RESULT_STATE;
    private String RESULT_MSG;
    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
    public String getResultData() {
        return resultData;
    }

    public void setRESULT_STATE(String RESULT_STATE) {
        this.RESULT_STATE = RESULT_STATE;
    }
    public String getRESULT_STATE() {
        return RESULT_STATE;
    }


    /**
     * Returns true only for exactly "SUCCESS": null or "" fail the TextUtils.isEmpty guard, and
     * "success" fails the case-sensitive equals.
     */
    public boolean isSuccessful(){
        if(!TextUtils.isEmpty(RESULT_STATE) && RESULT_STATE.equals("SUCCESS")){
            return true;
        }else{
            return false;
        }
    }
}
