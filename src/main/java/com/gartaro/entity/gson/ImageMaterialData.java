/*
 * Pairs a list of ImageMaterial rows with an int total that is set separately, not taken from
 * rows.size(); when unset, total is 0 and rows is null.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class ImageMaterialData {

    private List<ImageMaterial> rows;

    private int total;

    public List<ImageMaterial> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<ImageMaterial> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
