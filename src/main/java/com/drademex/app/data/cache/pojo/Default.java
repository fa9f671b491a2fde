package com.drademex.app.data.cache.pojo;

/**
 * The bare reply: state and message only. Success is exactly "SUCCESS", as in ApiPackage.
 */
public class Default {
    private String RESULT_STATE;
    private String RESULT_MSG;

    public boolean isSuccessful() {
        return "SUCCESS".equals(RESULT_STATE);
    }

    public String getRESULT_MSG() {
        return RESULT_MSG == null ? "" : RESULT_MSG;
    }
}
