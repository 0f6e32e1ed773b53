/*
 * Wraps a list of MatterInfo rows and an int total count; rows is null and total is 0 until the
 * setters run.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class MatterData {

  private List<MatterInfo> rows;

  private int total;

  public List<MatterInfo> getRows() {
    return rows;
  }

  public void setRows(List<MatterInfo> rows) {
    this.rows = rows;
  }

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
