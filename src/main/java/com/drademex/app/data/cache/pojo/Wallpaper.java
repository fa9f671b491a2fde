/*
 * Holds one page of wallpaper results, with paging and sort fields at the top level and the items
 * themselves in a list of Row objects. Each field is written by its setter and read back by its
 * getter with no checks. Nothing keeps counters such as page, prePage, nextPage, total, totalCount
 * or records consistent with each other or with the size of rows. Whatever fills the object
 * decides those values, and unset ints read as 0 and unset booleans as false.
 */
package com.drademex.app.data.cache.pojo;

import java.util.List;

/**
 * @description: 壁纸信息类
 */
public class Wallpaper {
    private String extraInfo;
    private int first;
    private int totalCount;
    private boolean hasPre;
    private int total;
    private String orderBy;
    private int nextPage;
    private String order;
    /**
     * Null until setRows is called. getRows returns this same list reference, so adding or
     * removing items through it changes what this object holds.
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
     * The boolean accessors use the get prefix rather than is, so code that reads them by name
     * must use getHasPre, getOrderBySetted and getHasNext.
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
     * Row is an inner class without static, so constructing one needs an enclosing instance, as in
     * wallpaper.new Row(). ZNFY.Row, by contrast, is static and can be created on its own.
     */
    public class Row {
        private int id;
        private String name;
        private int createById;
        private String createBy;
        private String img;
        /**
         * liked is stored as an int exactly as given; no method here increments it, bounds it or
         * ties it to the current user.
         */
        private int liked;
        /**
         * Row keeps createTime and lastUpdateTime as int, unlike the long createTime in User.
         * Values taken from there would need a cast.
         */
        private int createTime;
        private int lastUpdateTime;
        private int lastUpdateById;
        private String lastUpdateBy;
        /**
         * enable is a String, not a boolean, so callers compare its text rather than test a flag;
         * it is null until set.
         */
        private String enable;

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

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateBy() {
            return createBy;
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

        public void setLastUpdateTime(int lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public int getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setCreateById(int createById) {
            this.createById = createById;
        }

        public int getCreateById() {
            return createById;
        }

        public void setLastUpdateBy(String lastUpdateBy) {
            this.lastUpdateBy = lastUpdateBy;
        }

        public String getLastUpdateBy() {
            return lastUpdateBy;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public int getLiked() {
            return liked;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setLastUpdateById(int lastUpdateById) {
            this.lastUpdateById = lastUpdateById;
        }

        public int getLastUpdateById() {
            return lastUpdateById;
        }

    }
}
