/*
 * Holds a list of UserInfo rows with a total count. total is stored separately and is not derived
 * from rows.size().
 */
package com.gartaro.entity.gson;

import java.util.List;

public class UserInfoData {
    private List<UserInfo> rows;
    private Integer total;

    public List<UserInfo> getRows() {
        return rows;
    }

    public void setRows(List<UserInfo> rows) {
        this.rows = rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
