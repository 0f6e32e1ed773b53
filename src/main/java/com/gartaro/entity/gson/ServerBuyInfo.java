/*
 * Holds an organisation id and ten Integer limits arranged in pairs, one named with TimeLimit and
 * one with TimesLimit, for each of background, login, meeting, paintcontent and ppt. Getters and
 * setters pass values through unchanged. Because the limits are Integer objects rather than int,
 * an unset limit is null rather than 0. Code that unboxes one into an int without checking gets a
 * NullPointerException.
 */
package com.gartaro.entity.gson;

public class ServerBuyInfo {

	private String orgId;
	/**
	 * Null here means no value was set, while 0 is a distinct stored value; the two must be told
	 * apart before any comparison.
	 */
	private Integer backgroundTimeLimit;
	private Integer backgroundTimesLimit;
	private Integer loginTimeLimit;
	private Integer loginTimesLimit;
	private Integer meetingTimeLimit;
	private Integer meetingTimesLimit;
	private Integer paintcontentTimeLimit;
	private Integer paintcontentTimesLimit;
	private Integer pptTimeLimit;
	private Integer pptTimesLimit;
	
	public Integer getBackgroundTimeLimit() {
		return backgroundTimeLimit;
	}
	
	public Integer getBackgroundTimesLimit() {
		return backgroundTimesLimit;
	}
	
	public Integer getLoginTimeLimit() {
		return loginTimeLimit;
	}
	
	public Integer getLoginTimesLimit() {
		return loginTimesLimit;
	}
	
	public Integer getMeetingTimeLimit() {
		return meetingTimeLimit;
	}
	
	public Integer getMeetingTimesLimit() {
		return meetingTimesLimit;
	}
	
	public String getOrgId() {
		return orgId;
	}
	
	public Integer getPaintcontentTimeLimit() {
		return paintcontentTimeLimit;
	}
	
	public Integer getPaintcontentTimesLimit() {
		return paintcontentTimesLimit;
	}
	
	public Integer getPptTimeLimit() {
		return pptTimeLimit;
	}
	
	public Integer getPptTimesLimit() {
		return pptTimesLimit;
	}
	
	public void setBackgroundTimeLimit(Integer backgroundTimeLimit) {
		this.backgroundTimeLimit = backgroundTimeLimit;
	}
	
	public void setBackgroundTimesLimit(Integer backgroundTimesLimit) {
		this.backgroundTimesLimit = backgroundTimesLimit;
	}
	
	public void setLoginTimeLimit(Integer loginTimeLimit) {
		this.loginTimeLimit = loginTimeLimit;
	}
	
	public void setLoginTimesLimit(Integer loginTimesLimit) {
		this.loginTimesLimit = loginTimesLimit;
	}
	
	public void setMeetingTimeLimit(Integer meetingTimeLimit) {
		this.meetingTimeLimit = meetingTimeLimit;
	}
	
	public void setMeetingTimesLimit(Integer meetingTimesLimit) {
		this.meetingTimesLimit = meetingTimesLimit;
	}
	
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	
	public void setPaintcontentTimeLimit(Integer paintcontentTimeLimit) {
		this.paintcontentTimeLimit = paintcontentTimeLimit;
	}
	
	public void setPaintcontentTimesLimit(Integer paintcontentTimesLimit) {
		this.paintcontentTimesLimit = paintcontentTimesLimit;
	}
	
	public void setPptTimeLimit(Integer pptTimeLimit) {
		this.pptTimeLimit = pptTimeLimit;
	}
	
	public void setPptTimesLimit(Integer pptTimesLimit) {
		this.pptTimesLimit = pptTimesLimit;
	}
}
