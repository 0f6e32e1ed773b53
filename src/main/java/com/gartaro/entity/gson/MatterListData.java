/*
 * Wraps a list of MatterListInfo rows and an int total that is set separately; an unset instance
 * has null rows and total 0.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class MatterListData {

  private List<MatterListInfo> rows;

  private int total;

  public List<MatterListInfo> getRows() {
    return rows;
  }

  public void setRows(List<MatterListInfo> rows) {
    this.rows = rows;
  }

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
