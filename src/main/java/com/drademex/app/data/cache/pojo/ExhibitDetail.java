/*
 * Holds one exhibit record as plain mutable fields, with nested types for its pavilion, the
 * pavilion's floor, a special section and that section's images. Every class here only stores and
 * returns values. Setters assign the argument without checks, and getters hand back the same value
 * or reference, so no method depends on another or on call order. The nested classes are inner
 * (non-static), so each instance must be created through an existing ExhibitDetail, as in
 * detail.new Pavilion(). Unset references stay null and unset int fields stay 0, so a reader
 * cannot tell a missing number from a real zero.
 */
package com.drademex.app.data.cache.pojo;

import java.util.List;

/**
 * Fields mix ints for ids, counts and positions with Strings for flags, sizes and media, so flags
 * such as enable or hasAR must be compared as text rather than tested as booleans.
 */
public class ExhibitDetail {

    /**
     * Creator kept as text, with createById and createTime kept as ints that read 0 until set.
     */
    private String createBy;
    private int createById;
    private int createTime;

    /**
     * lastUpdateBy, the text counterpart of these, is declared at the end of the field list, but
     * its accessors sit beside the creation ones.
     */
    private int lastUpdateById;
    private int lastUpdateTime;
    /**
     * The exhibit key is an int, while SpeclalImg.exhibitsId further down is typed String, so
     * matching the two needs a conversion.
     */
    private int id;
    /**
     * Kept as a String, not a boolean, so any check on it is a text comparison whose expected
     * values are not fixed here.
     */
    private String enable;
    private String name;
    /**
     * Refers to the inner Pavilion type below; the setter stores the caller's object, so later
     * changes to that object show through the getter.
     */
    private Pavilion pavilion;
    private String caption;
    /**
     * dates holds text as given and nothing here parses it; datesImg, startTimeStr and endTimeStr
     * are likewise stored strings, with no link enforced between them.
     */
    private String dates;
    /**
     * Physical measures are all Strings, so units and number format come from whoever sets them,
     * and any arithmetic needs parsing first.
     */
    private String length;
    private String width;
    private String height;
    private String size;
    private String weight;
    /**
     * liked is a plain int set only through setLiked; nothing here increments it.
     */
    private int liked;
    /**
     * imgs uses the inner Imgs type, which declares no fields, so its elements hold no values of
     * their own.
     */
    private List<Imgs> imgs;
    /**
     * The media fields from img through video are separate Strings, with no check that they are
     * non-empty or well formed.
     */
    private String img;
    private String wordImg;
    private String wcImg;
    private String words;
    private String wordImgDetail;
    private String fullImg;
    private String datesImg;
    private String startTimeStr;
    private String endTimeStr;
    private String titleImg;
    private String audio;
    private String video;
    /**
     * x and y are ints stored as given; no range is enforced, so negative values pass through
     * unchanged.
     */
    private int x;
    private int y;
    /**
     * sort is an int that this class never orders anything by.
     */
    private int sort;
    /**
     * isCenter is an int rather than a boolean, while hasAR, hasWC and recommend below are
     * Strings, so each flag has its own representation.
     */
    private int isCenter;
    private String hasAR;
    private String hasWC;
    private String recommend;
    /**
     * typicals and details use the inner Typicals and Details types, both declared with no fields.
     */
    private List<Typicals> typicals;
    private List<Details> details;
    private String exhibitOption;
    private String lastUpdateBy;


    /**
     * Each setter here assigns its argument directly and accepts null, empty text or any int
     * without validation.
     */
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

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getEnable() {
        return enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPavilion(Pavilion pavilion) {
        this.pavilion = pavilion;
    }

    public Pavilion getPavilion() {
        return pavilion;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getDates() {
        return dates;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getLength() {
        return length;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Overwrites the whole value; there is no increment helper, so any change must read the value,
     * alter it and write it back.
     */
    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getLiked() {
        return liked;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio() {
        return audio;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo() {
        return video;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setTypicals(List<Typicals> typicals) {
        this.typicals = typicals;
    }

    /**
     * List getters return the stored list itself, not a copy, so adding to or clearing the
     * returned list changes this object's data; they return null if the setter was never called.
     */
    public List<Typicals> getTypicals() {
        return typicals;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
    }

    public List<Details> getDetails() {
        return details;
    }

    public void setImgs(List<Imgs> imgs) {
        this.imgs = imgs;
    }

    public List<Imgs> getImgs() {
        return imgs;
    }

    /**
     * hasAR is stored as text, and callers decide which strings count as yes.
     */
    public void setHasAR(String hasAR) {
        this.hasAR = hasAR;
    }

    public String getHasAR() {
        return hasAR;
    }

    public void setHasWC(String hasWC) {
        this.hasWC = hasWC;
    }

    public String getHasWC() {
        return hasWC;
    }

    public void setWcImg(String wcImg) {
        this.wcImg = wcImg;
    }

    public String getWcImg() {
        return wcImg;
    }

    public void setWordImg(String wordImg) {
        this.wordImg = wordImg;
    }

    public String getWordImg() {
        return wordImg;
    }

    public void setWordImgDetail(String wordImgDetail) {
        this.wordImgDetail = wordImgDetail;
    }

    public String getWordImgDetail() {
        return wordImgDetail;
    }

    public void setFullImg(String fullImg) {
        this.fullImg = fullImg;
    }

    public String getFullImg() {
        return fullImg;
    }

    public void setDatesImg(String datesImg) {
        this.datesImg = datesImg;
    }

    public String getDatesImg() {
        return datesImg;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setIsCenter(int isCenter) {
        this.isCenter = isCenter;
    }

    public int getIsCenter() {
        return isCenter;
    }

    public void setExhibitOption(String exhibitOption) {
        this.exhibitOption = exhibitOption;
    }

    public String getExhibitOption() {
        return exhibitOption;
    }

    /**
     * Pavilion is an inner class, so it keeps a hidden reference to the ExhibitDetail that created
     * it and cannot be built on its own.
     */
    public class Pavilion {
        private String createBy;
        private int createById;
        private int createTime;
        private String effectImg;
        private String lastUpdateBy;
        private int lastUpdateById;
        private int lastUpdateTime;
        private int id;
        private String name;
        /**
         * floor uses the inner Floor type of this file, which in turn lists pavilions, so the data
         * can nest exhibit, pavilion, floor and pavilions levels.
         */
        private Floor floor;
        private String enable;
        private String words;
        private String img;
        /**
         * map is a String kept as given; nothing here loads or checks it.
         */
        private String map;

        /**
         * Inside this file the name Speclal resolves to the nested ExhibitDetail.Speclal, not the
         * top-level Speclal class of the same package, so getEnableSpeclalImg and the img field
         * are not reachable through this reference.
         */
        private Speclal speclal;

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

        /**
         * The pavilion's id is its own int, independent of the exhibit's id above.
         */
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

        public void setFloor(Floor floor) {
            this.floor = floor;
        }

        public Floor getFloor() {
            return floor;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getEnable() {
            return enable;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setEffectImg(String effectImg) {
            this.effectImg = effectImg;
        }

        public String getEffectImg() {
            return effectImg;
        }

        public void setMap(String map) {
            this.map = map;
        }

        public String getMap() {
            return map;
        }

        /**
         * Only an ExhibitDetail.Speclal is accepted here; a top-level Speclal cannot be passed
         * without converting it first.
         */
        public void setSpeclal(Speclal speclal) {
            this.speclal = speclal;
        }

        public Speclal getSpeclal() {
            return speclal;
        }

    }

    /**
     * Floor is inner like Pavilion, so a Floor instance also requires an enclosing ExhibitDetail.
     */
    public class Floor {
        private String createBy;
        private int createById;
        private int createTime;
        private String lastUpdateBy;
        private int lastUpdateById;
        private int lastUpdateTime;
        private int id;
        private String enable;
        private String name;
        private String img;
        /**
         * Elements are the inner Pavilions type, which has no members, so each element carries no
         * values of its own.
         */
        private List<Pavilions> pavilions;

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

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getEnable() {
            return enable;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setPavilions(List<Pavilions> pavilions) {
            this.pavilions = pavilions;
        }

        /**
         * Returns the stored list reference, or null when it was never set.
         */
        public List<Pavilions> getPavilions() {
            return pavilions;
        }

    }

    public class Pavilions {
    }

    /**
     * This nested Speclal has the same fields as the top-level Speclal except img, and it has no
     * filtering method for its images.
     */
    public class Speclal {
        private String createBy;
        private int createById;
        private int createTime;
        private String lastUpdateBy;
        private int lastUpdateById;
        private int lastUpdateTime;
        private int id;
        private String enable;
        private String name;
        private String caption;
        private int liked;
        private String video;
        /**
         * Holds the inner ExhibitDetail.SpeclalImg type, which is distinct from Speclal.SpeclalImg
         * even though the fields match, so a list of one cannot be assigned to the other.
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

        public void setSpeclalImg(List<SpeclalImg> speclalImg) {
            this.speclalImg = speclalImg;
        }

        public List<SpeclalImg> getSpeclalImg() {
            return speclalImg;
        }

    }

    /**
     * Inner, like the other nested types here, so unlike the static Speclal.SpeclalImg it needs an
     * ExhibitDetail instance to be created.
     */
    public class SpeclalImg {
        private String createBy;
        private int createById;
        private int createTime;
        private String lastUpdateBy;
        private int lastUpdateById;
        private int lastUpdateTime;
        private int id;
        private String img;
        /**
         * isClick is a String flag; the top-level Speclal filters its own images on the text "NO",
         * but nothing in this class does.
         */
        private String isClick;
        /**
         * exhibitsId is a String although the ids elsewhere in this file are ints, so matching it
         * against getId needs a conversion such as Integer.parseInt, which throws on non-numeric
         * text.
         */
        private String exhibitsId;
        private String exhibitsName;
        private String video;
        /**
         * bigImg sits alongside img as a separate String; neither falls back to the other when
         * empty.
         */
        private String bigImg;
        /**
         * sort is stored per image, but the speclalImg list keeps whatever order it was given.
         */
        private int sort;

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

        public void setExhibitsName(String exhibitsName) {
            this.exhibitsName = exhibitsName;
        }

        public String getExhibitsName() {
            return exhibitsName;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo() {
            return video;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public String getBigImg() {
            return bigImg;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSort() {
            return sort;
        }
    }

    public class Typicals {
    }

    public class Details {
    }

    public class Imgs {
    }


}
