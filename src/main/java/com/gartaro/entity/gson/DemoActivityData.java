/*
 * Holds one page of DemoActivityInfo rows plus a total count. rows stays null until set, and total
 * is not checked against its size.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class DemoActivityData {
    private int total;
    private List<DemoActivityInfo> rows;

    public List<DemoActivityInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<DemoActivityInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
