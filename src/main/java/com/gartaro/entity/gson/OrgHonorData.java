/*
 * Holds a list of OrgHonorInfo rows with a separate total count, which is stored as given and
 * never derived from rows.size().
 */
package com.gartaro.entity.gson;

import java.util.List;

public class OrgHonorData {

    private int total;
    private List<OrgHonorInfo> rows;

    public List<OrgHonorInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<OrgHonorInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
