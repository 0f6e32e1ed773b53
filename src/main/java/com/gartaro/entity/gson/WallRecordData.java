/*
 * Pairs a list of WallRecord rows with an int total; rows is null until set, and total defaults to
 * 0.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class WallRecordData {
    private List<WallRecord> rows;
    private int total;

    public List<WallRecord> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<WallRecord> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
