/*
 * Holds a reply listing an exhibit's Detail pages together with the raw RESULT_STATE string;
 * unlike Default it offers no isSuccessful, so a caller compares the state itself.
 */
package com.drademex.app.data.cache.pojo;

import com.drademex.app.data.cache.pojo.exhibit.Detail;

import java.util.List;

/**
 * Like TypicalsList, for an exhibit's detail pages.
 */
public class DetailsList {

    private String RESULT_STATE;
    private List<Detail> resultData;

    public List<Detail> getResultData() {
        return resultData;
    }

    public String getRESULT_STATE() {
        return RESULT_STATE;
    }
}
