/*
 * Holds one page of DesignPlateInfo rows and a total count. Both are set only through setters, and
 * rows is null until then.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class DesignPlateData {
    private int total;

    private List<DesignPlateInfo> rows;

    public List<DesignPlateInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<DesignPlateInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
