package com.drademex.app.data.cache.pojo;

import java.util.List;

/**
 * One page of rows plus the paging state the server sends with it.
 */
public class Page<T> {
    private int page;
    private int nextPage;
    private boolean hasNext;
    private List<T> rows;

    public int getPage() {
        return page;
    }

    public int getNextPage() {
        return nextPage;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
