/*
 * Holds one page of results with the same paging and sort fields as Wallpaper, plus a list of
 * static Row items. Each item carries title, text, img and video strings and x and y ints. All
 * accessors store and return values unchanged, and nothing keeps page, nextPage, total, records or
 * the has flags in step with each other or with rows. Unset ints read as 0, booleans as false, and
 * strings and the list as null.
 */
package com.drademex.app.data.cache.pojo;

import java.util.List;

/**
 * @description: 智能语音
 */
public class ZNFY {

    private String extraInfo;
    private int first;
    private int totalCount;
    private boolean hasPre;
    private int total;
    private String orderBy;
    private int nextPage;
    private String order;
    /**
     * getRows hands back this same list reference, so changes made through it show up here. It
     * stays null until setRows is called, so iterating it needs a null check.
     */
    private List<Row> rows;
    private int prePage;
    private int page;
    private boolean orderBySetted;
    private boolean hasNext;
    private int records;

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getFirst() {
        return first;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setHasPre(boolean hasPre) {
        this.hasPre = hasPre;
    }

    /**
     * The boolean getters use a get prefix instead of is, so anything reading them by name sees
     * getHasPre, getOrderBySetted and getHasNext.
     */
    public boolean getHasPre() {
        return hasPre;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public int getPrePage() {
        return prePage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setOrderBySetted(boolean orderBySetted) {
        this.orderBySetted = orderBySetted;
    }

    public boolean getOrderBySetted() {
        return orderBySetted;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getRecords() {
        return records;
    }

    /**
     * Row is a static nested class, so new ZNFY.Row() works without an outer ZNFY instance.
     * Wallpaper.Row differs here because it needs its enclosing object. Its field set also
     * differs: it has no name or liked, and adds x, y, title, text and video.
     */
    public static class Row {
        /**
         * id is a primitive int, so an unset id reads as 0 and cannot be told apart from an id
         * explicitly set to 0.
         */
        private int id;
        private int createById;
        private String createBy;
        private int createTime;
        private int lastUpdateTime;
        private int lastUpdateById;
        private String lastUpdateBy;
        /**
         * x and y are stored as given with no bounds check. Zero is both the default and a valid
         * value, so an unset coordinate looks the same as 0.
         */
        private int x;
        private int y;
        private String title;
        private String img;
        private String text;
        /**
         * video, like img and text, is kept as a plain String with no fallback. Its getter returns
         * null if the value was never set.
         */
        private String video;
        /**
         * enable is a String rather than a boolean, so its state is whatever text was set, or
         * null.
         */
        private String enable;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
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

        public void setCreateById(int createById) {
            this.createById = createById;
        }

        public int getCreateById() {
            return createById;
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

        public void setLastUpdateById(int lastUpdateById) {
            this.lastUpdateById = lastUpdateById;
        }

        public int getLastUpdateById() {
            return lastUpdateById;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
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

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setLastUpdateTime(int lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public int getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateBy() {
            return createBy;
        }

    }
}
