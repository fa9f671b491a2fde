/*
 * Holds one exhibit detail entry: id, title, img, words, creator and updater fields, and a
 * reference to an Exhibits object. Every getter returns the stored field unchanged and every
 * setter overwrites it, with no validation and no link between fields. Unset strings and the
 * Exhibits reference read as null, and unset numbers read as 0.
 */
package com.drademex.app.data.cache.pojo.exhibit;

import com.drademex.app.data.cache.pojo.Exhibits;

/**
 * @description: 展品信息详情
 */
public class Detail {

    private int id;
    private int createById;
    private String createBy;
    /**
     * Both timestamps are long here, unlike the int timestamps in ExhibitImg, so copying between
     * the two classes needs a cast.
     */
    private long createTime;
    private long lastUpdateTime;
    private int lastUpdateById;
    private String lastUpdateBy;
    private String title;
    private String img;
    private String words;
    /**
     * Only a reference is stored. setExhibits keeps the object it is given, so this Detail and any
     * other holder share that same Exhibits instance. The reference stays null until it is set.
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

}
