/*
 * Carries a list of MassesInfo rows with a separately set int total, which is not computed from
 * the list and is 0 until set.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class MassesResult {
    private List<MassesInfo> rows;

    private int total;

    public List<MassesInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<MassesInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
