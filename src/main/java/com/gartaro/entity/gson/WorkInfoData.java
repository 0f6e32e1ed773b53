/*
 * Pairs a list of WorkInfo rows with an int total; rows is null until set, and total defaults to
 * 0.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class WorkInfoData {
    private List<WorkInfo> rows;
    private int total;

    public List<WorkInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<WorkInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
