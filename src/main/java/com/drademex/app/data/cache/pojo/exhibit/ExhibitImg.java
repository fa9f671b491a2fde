/*
 * Holds one exhibit image entry: creator and updater fields, an id, two image strings (img and
 * fullImg) and a reference to an Exhibits object. Accessors store and return values unchanged,
 * with no checks, and unset fields read as null or 0.
 */
package com.drademex.app.data.cache.pojo.exhibit;

import com.drademex.app.data.cache.pojo.Exhibits;

/**
 * @description: 展品图片信息
 */
public class ExhibitImg {

    private String createBy;
    private int createById;
    /**
     * Timestamps here are int, while Detail and Typical use long. A value from those classes above
     * 2,147,483,647 would need a narrowing cast.
     */
    private int createTime;
    private String lastUpdateBy;
    private int lastUpdateById;
    private int lastUpdateTime;
    private int id;
    private String img;
    /**
     * img and fullImg are independent fields. Setting one never changes the other, and no method
     * derives fullImg from img, so each must be set on its own.
     */
    private String fullImg;
    /**
     * setExhibits keeps the given object itself, so changes to that Exhibits instance are visible
     * through getExhibits. The reference is null until set.
     */
    private Exhibits exhibits;

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateById(int createById) {
        this.createById = createById;
    }

    public int getCreateById() {
        return createById;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    public void setLastUpdateById(int lastUpdateById) {
        this.lastUpdateById = lastUpdateById;
    }

    public int getLastUpdateById() {
        return lastUpdateById;
    }

    public void setLastUpdateTime(int lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setFullImg(String fullImg) {
        this.fullImg = fullImg;
    }

    public String getFullImg() {
        return fullImg;
    }

    public void setExhibits(Exhibits exhibits) {
        this.exhibits = exhibits;
    }

    public Exhibits getExhibits() {
        return exhibits;
    }
}
