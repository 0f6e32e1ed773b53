/*
 * Groups a DemandInfo, a ProjectInfo and a list of WallInfo into one object. Getters and setters
 * only pass references through, so any part left unset reads null.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class SceneDraftInfo {
	
	private DemandInfo demandInfo;
	private ProjectInfo projectInfo;
	private List<WallInfo> wallInfos;
	
	public DemandInfo getDemandInfo() {
		return demandInfo;
	}
	
	public ProjectInfo getProjectInfo() {
		return projectInfo;
	}
	
	public List<WallInfo> getWallInfos() {
		return wallInfos;
	}
	
	public void setDemandInfo(DemandInfo demandInfo) {
		this.demandInfo = demandInfo;
	}
	
	public void setProjectInfo(ProjectInfo projectInfo) {
		this.projectInfo = projectInfo;
	}
	
	public void setWallInfos(List<WallInfo> wallInfos) {
		this.wallInfos = wallInfos;
	}
}
