/*
 * Holds one page of ReferencePicture records with a separately stored total that is never computed
 * from rows, so the two can differ.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class ReferencePictureData {
    private int total;//总记录数
    private List<ReferencePicture> rows;//记录列表

    public List<ReferencePicture> getRows() {
        return rows;
    }

    public void setRows(List<ReferencePicture> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
