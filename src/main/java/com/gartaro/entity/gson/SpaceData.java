/*
 * Pairs an int total with a list of SpaceInfo rows; total is set on its own, not computed from the
 * list's size.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class SpaceData {

	private int total;
	private List<SpaceInfo> rows;
	
	public List<SpaceInfo> getRows() {
		return rows;
	}
	
	public int getTotal() {
		return total;
	}
	
	public void setRows(List<SpaceInfo> rows) {
		this.rows = rows;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
}
