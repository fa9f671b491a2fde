/*
 * Holds one user record as plain fields with paired getters and setters. Setters store values
 * unchanged, and no method checks a value or links one field to another. Four getters (mobile,
 * faces, password and nickname) turn a null or empty string into "", so callers can use their
 * results without a null check. The other string getters return the stored reference as is, which
 * is null if it was never set.
 */
package com.drademex.app.data.cache.pojo;

import android.text.TextUtils;

/**
 * @description: 用户信息pojo对象
 */
public class User {

    /**
     * id is a long here, while the creator and updater ids below are int, so they cannot be
     * swapped without a cast.
     */
    private long id;
    private String enable;
    private String nickname;
    private int createById;
    private String createBy;
    private String password;
    private String mobile;
    /**
     * createTime is a long but lastUpdateTime is an int, so a value moved from one to the other
     * needs a cast; an int holds at most 2,147,483,647.
     */
    private long createTime;
    private int lastUpdateTime;
    private int lastUpdateById;
    private String lastUpdateBy;
    private String faces;
    private String notes;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getEnable() {
        return enable;
    }

    public void setCreateById(int createById) {
        this.createById = createById;
    }

    public int getCreateById() {
        return createById;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so an unset mobile
        // reads as "" rather than null.
        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    public void setFaces(String faces) {
        this.faces = faces;
    }

    public String getFaces() {
        return TextUtils.isEmpty(faces) ? "" : faces;
    }

    public void setLastUpdateById(int lastUpdateById) {
        this.lastUpdateById = lastUpdateById;
    }

    public int getLastUpdateById() {
        return lastUpdateById;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        // Unlike nickname or mobile, notes has no empty-string fallback, so this can return null.
        return notes;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return TextUtils.isEmpty(password) ? "" : password;
    }

    public void setLastUpdateTime(int lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }
}
