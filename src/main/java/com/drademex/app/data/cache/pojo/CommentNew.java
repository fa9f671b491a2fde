package com.drademex.app.data.cache.pojo;

/**
 * A comment on an exhibit, with its writer and the exhibit it is on.
 */
public class CommentNew {
    private long id;
    private int targetId;
    private User user;
    private long createTime;
    private String words;
    private String exhibitName;
    private String titleImg;

    public long getId() {
        return id;
    }

    public int getTargetId() {
        return targetId;
    }

    public User getUser() {
        return user;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getWords() {
        return words;
    }

    public String getExhibitName() {
        return exhibitName;
    }

    public String getTitleImg() {
        return titleImg;
    }
}
