/*
 * Holds a response with an int resultData, which reads 0 when unset, and reports success from
 * RESULT_STATE.
 */
package com.drademex.app.data.cache.pojo;

import android.text.TextUtils;

public class Liked {

    private int resultData;
    private String RESULT_STATE;
    private String RESULT_MSG;

    public void setResultData(int resultData) {
        this.resultData = resultData;
    }

    public int getResultData() {
        return resultData;
    }

    public void setRESULT_STATE(String RESULT_STATE) {
        this.RESULT_STATE = RESULT_STATE;
    }

    public String getRESULT_STATE() {
        return RESULT_STATE;
    }



    /**
     * A null or empty RESULT_STATE returns false before equals runs, so no NullPointerException
     * occurs; any text other than exactly "SUCCESS" also returns false.
     */
    public boolean isSuccessful(){
        if(!TextUtils.isEmpty(RESULT_STATE) && RESULT_STATE.equals("SUCCESS")){
            return true;
        }else{
            return false;
        }
    }
}
