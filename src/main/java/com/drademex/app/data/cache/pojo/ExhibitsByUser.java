/*
 * Carries one page of a paged result: the rows list of Row objects plus counters and flags
 * describing page position and ordering. Every member is plain field access with no computation,
 * so page, prePage, nextPage, hasPre and hasNext are only as consistent as the values set into
 * them.
 */
package com.drademex.app.data.cache.pojo;

import com.drademex.app.data.cache.pojo.exhibit.Row;

import java.util.List;

public class ExhibitsByUser {

    private String extraInfo;
    /**
     * The counts first, totalCount, total and records are separate ints; none is derived from
     * another or from rows.size() here.
     */
    private int first;
    private int totalCount;
    private boolean hasPre;
    private int total;
    private String orderBy;
    private int nextPage;
    private String order;
    /**
     * rows is typed with Row from the exhibit subpackage; the getter returns this same list, or
     * null when unset.
     */
    private List<Row> rows;
    private int prePage;
    private int page;
    /**
     * orderBySetted is set independently of orderBy; nothing here updates it when orderBy changes.
     */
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
     * Boolean accessors are named getHasPre, getOrderBySetted and getHasNext, using the get prefix
     * rather than is.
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

}
