/*
 * Page envelope; total can exceed rows.size(), so comparing the two tells whether more pages
 * remain.
 */
package com.gartaro.entity.gson;

import java.util.List;

/**
 * One page of albums: total is the overall count, rows holds only the items on this page.
 */
public class AlbumData {
    private int total;
    private List<AlbumInfo> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AlbumInfo> getRows() {
        return rows;
    }

    public void setRows(List<AlbumInfo> rows) {
        this.rows = rows;
    }
}
