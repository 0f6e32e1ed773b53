/*
 * One page of items plus the total over all pages; total is an int, so an unset count reads as 0,
 * while list may be null.
 */
package com.gartaro.http.result;

import java.util.List;

/**
 * The data of a paged response: one page of items and the total count over all pages.
 */
public class ListResult<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
