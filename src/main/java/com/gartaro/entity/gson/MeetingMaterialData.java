/*
 * Pairs a list of MeetingMaterialInfo rows with an int total that is set on its own and not kept
 * equal to rows.size().
 */
package com.gartaro.entity.gson;

import java.util.List;

public class MeetingMaterialData {

	private List<MeetingMaterialInfo> rows;

	private int total;

	public List<MeetingMaterialInfo> getRows() {
		return rows;
	}

	public void setRows(List<MeetingMaterialInfo> rows) {
		this.rows = rows;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
