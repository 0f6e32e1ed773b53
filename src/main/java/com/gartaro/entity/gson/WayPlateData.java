/*
 * Pairs a list of WayPlate rows with an int total; rows is null until set, and total defaults to
 * 0.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class WayPlateData {
    private List<WayPlate> rows;
    private int total;

    public List<WayPlate> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<WayPlate> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
