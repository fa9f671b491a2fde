/*
 * Holds one visitor photo; id and userId are kept but have no getters, so only title, smallImg and
 * name can be read.
 */
package com.drademex.app.data.cache.pojo;

/**
 * A photo visitors took and uploaded (shoot).
 */
public class SPic {
    private int id;
    private int userId;
    private String title;
    private String smallImg;
    private String name;

    public String getTitle() {
        return title;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getName() {
        return name;
    }
}
