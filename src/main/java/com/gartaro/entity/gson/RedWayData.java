/*
 * Pairs a RedWay list with a separately stored total; total is never computed from rows, so the
 * two can differ.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class RedWayData {
    private int total;//总数
    private List<RedWay> rows;//数据列表

    public List<RedWay> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RedWay> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
