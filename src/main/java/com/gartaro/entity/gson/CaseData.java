/*
 * Wraps one list of CaseInfo rows with a total count. total is set separately and is not derived
 * from rows.size().
 */
package com.gartaro.entity.gson;

import java.util.List;

public class CaseData {

    private List<CaseInfo> rows;
    private int total;

    public List<CaseInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<CaseInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
