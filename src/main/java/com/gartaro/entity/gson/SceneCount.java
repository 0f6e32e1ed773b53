/*
 * Holds two integer counters with plain getters and setters; an unset counter reads 0, the Java
 * default for int.
 */
package com.gartaro.entity.gson;

public class SceneCount {
	
	private int client_progress_count;
	private int client_read_count;
	
	public int getClient_progress_count() {
		return client_progress_count;
	}
	public int getClient_read_count() {
		return client_read_count;
	}
	
	public void setClient_progress_count(int client_progress_count) {
		this.client_progress_count = client_progress_count;
	}
	
	public void setClient_read_count(int client_read_count) {
		this.client_read_count = client_read_count;
	}
}
