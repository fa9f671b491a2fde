/*
 * Holds one special-section record with its list of images and adds getEnableSpeclalImg to pick
 * out the images whose isClick text differs from "NO". Apart from that method, every member only
 * stores or returns a value with no checks. SpeclalImg is a static nested class, so its instances
 * can be built without an enclosing Speclal. The filter reads speclalImg, so setSpeclalImg must
 * have been called with a non-null list before it runs.
 */
package com.drademex.app.data.cache.pojo;

import java.util.ArrayList;
import java.util.List;

public class Speclal {

    private String createBy;
    private int createById;
    private int createTime;
    private String lastUpdateBy;
    private int lastUpdateById;
    private int lastUpdateTime;
    private int id;
    private String name;
    private String caption;
    private int liked;
    /**
     * img exists here but not in ExhibitDetail's nested Speclal, so a value converted from that
     * type leaves img null.
     */
    private String img;
    private String video;
    private String enable;
    /**
     * Null until setSpeclalImg is called; getSpeclalImg returns this same reference, so edits made
     * through it change what getEnableSpeclalImg later filters.
     */
    private List<SpeclalImg> speclalImg;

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

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getLiked() {
        return liked;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo() {
        return video;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getEnable() {
        return enable;
    }

    public List<SpeclalImg> getSpeclalImg() {
        return speclalImg;
    }

    public void setSpeclalImg(List<SpeclalImg> speclalImg) {
        this.speclalImg = speclalImg;
    }

    /**
     * Static, unlike ExhibitDetail.SpeclalImg, so new Speclal.SpeclalImg() works without a
     * Speclal; the two types are unrelated despite matching fields.
     */
    public static class SpeclalImg {
        private String createBy;
        private int createById;
        private int createTime;
        private String lastUpdateBy;
        private int lastUpdateById;
        private int lastUpdateTime;
        private int id;
        private String img;
        /**
         * Read by getEnableSpeclalImg, where a null value makes the filter throw because equals is
         * called on it.
         */
        private String isClick;
        /**
         * exhibitsId is a String, unlike the int id fields, so comparing it to an exhibit's getId
         * needs parsing or String.valueOf.
         */
        private String exhibitsId;
        private String exhibitsName;
        private String video;
        private String bigImg;
        /**
         * sort is only stored; getEnableSpeclalImg keeps the list order rather than ordering by
         * it.
         */
        private int sort;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setIsClick(String isClick) {
            this.isClick = isClick;
        }

        public String getIsClick() {
            return isClick;
        }

        public void setExhibitsId(String exhibitsId) {
            this.exhibitsId = exhibitsId;
        }

        public String getExhibitsId() {
            return exhibitsId;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo() {
            return video;
        }

        public void setCreateById(int createById) {
            this.createById = createById;
        }

        public int getCreateById() {
            return createById;
        }

        public void setExhibitsName(String exhibitsName) {
            this.exhibitsName = exhibitsName;
        }

        public String getExhibitsName() {
            return exhibitsName;
        }

        public void setLastUpdateById(int lastUpdateById) {
            this.lastUpdateById = lastUpdateById;
        }

        public int getLastUpdateById() {
            return lastUpdateById;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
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

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public String getBigImg() {
            return bigImg;
        }

        public void setLastUpdateTime(int lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public int getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSort() {
            return sort;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateBy() {
            return createBy;
        }

    }

    // Images whose isClick is not "NO"
    public List<SpeclalImg> getEnableSpeclalImg(){

        // A new list is built on each call, so adding to or removing from the result leaves
        // speclalImg as it is, though the elements themselves are shared.
        List<SpeclalImg> list = new ArrayList<Speclal.SpeclalImg>();
        // speclalImg must be non-null or size() throws; with an empty list the loop runs zero
        // times and an empty list is returned.
        for (int i = 0; i < speclalImg.size(); i++) {
            // The test is case-sensitive: for isClick values "YES", "NO" and "no", the result
            // holds the first and third images, in their original order.
            if(!speclalImg.get(i).getIsClick().equals("NO")){
                list.add(speclalImg.get(i));
            }
        }
        return list;
    }
}
