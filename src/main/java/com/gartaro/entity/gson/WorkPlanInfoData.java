/*
 * Pairs a list of WorkPlanInfo rows with an int total that defaults to 0. The two are set
 * independently, so total need not equal the list size.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class WorkPlanInfoData {
    private List<WorkPlanInfo> rows;
    private int total;

    public List<WorkPlanInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<WorkPlanInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
