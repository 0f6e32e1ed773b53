/*
 * Pairs a list of ImageClassift rows with a total count; total is set independently and is not
 * derived from rows.size().
 */
package com.gartaro.entity.gson;

import java.util.List;

public class ImageClassiftData {
    private List<ImageClassift> rows;
    private int total;

    public List<ImageClassift> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<ImageClassift> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
