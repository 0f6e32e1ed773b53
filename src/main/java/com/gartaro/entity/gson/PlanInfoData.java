/*
 * Pairs a list of PlanInfo rows with a separate total that is stored as given rather than computed
 * from the list.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class PlanInfoData {


    private int total;

    private List<PlanInfo> rows;

    public List<PlanInfo> getRows() {
        return rows;
    }

    public void setRows(List<PlanInfo> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
