/*
 * Holds one typical-example entry with the same fields as Detail (title, img, words, creator and
 * updater data, and an Exhibits reference) plus a video string. Accessors store and return values
 * unchanged, with no validation or defaults. Unset strings and the Exhibits reference read as
 * null, and unset numbers read as 0.
 */
package com.drademex.app.data.cache.pojo.exhibit;

import com.drademex.app.data.cache.pojo.Exhibits;

/**
 * @description: 典型例子
 */
public class Typical {

    private int id;
    private int createById;
    private String createBy;
    /**
     * Both timestamps are long, matching Detail but not the int timestamps in ExhibitImg or
     * Wallpaper.Row.
     */
    private long createTime;
    private long lastUpdateTime;
    private int lastUpdateById;
    private String lastUpdateBy;
    private String title;
    private String img;
    private String words;
    /**
     * video is the one field Typical has beyond Detail. Like the other strings, it has no
     * empty-string fallback, so getVideo returns null until setVideo is called.
     */
    private String video;
    /**
     * Only the reference is kept, so a Typical and anything else holding the same Exhibits object
     * see the same changes to it.
     */
    private Exhibits exhibits;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Exhibits getExhibits() {
        return exhibits;
    }

    public void setExhibits(Exhibits exhibits) {
        this.exhibits = exhibits;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getCreateById() {
        return createById;
    }

    public void setCreateById(int createById) {
        this.createById = createById;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLastUpdateById() {
        return lastUpdateById;
    }

    public void setLastUpdateById(int lastUpdateById) {
        this.lastUpdateById = lastUpdateById;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
