/*
 * Holds one scene record with fields named after the keys in the class comment, plus getters and
 * setters that store and return values unchanged. Ids and status codes are ints, the two
 * coordinates are floats, and names, descriptions and times are strings that nothing here parses
 * or checks. Status codes sit beside matching name strings (statu with statu_name,
 * client_statu_progress with client_statu_progress_name). Nothing in this class keeps a code and
 * its name in step, so a caller changing one must set the other too.
 */
package com.gartaro.entity.gson;

public class SceneInfo {

	/**
	 * budget_content : 预算描述 
	 * budget_type :预算类型id
	 * case_scene_id : 1 
	 * client_statu_progress : 状态 进度 id
	 * client_statu_progress_name : 状态 进度 名称
	 * contacts :联系人 
	 * contacts_job : 联系人职位信息 
	 * contacts_name : 联系人名称 
	 * created_time : 创建时间 
	 * partner_id : 合作商 ID 
	 * reference_effect : 参考效果id
	 * remark : 备注 
	 * statu : 状态 
	 * statu_name : 案例方案状态 名称
	 * statu_progress_name : 状态 进度 名称
	 * unit_address : 工装地址 
	 * unit_character : 工装性质 
	 * unit_character_other : 工装性质其他id
	 * unit_latitude :  
	 * unit_longitude :  
	 * unit_name : 单位名称
	 * updated_time : 更新时间 
	 * wall_number : 墙面数总数
	 *
	 */

	private String budget_content;
	/**
	 * An int, so an absent budget type reads 0 rather than null.
	 */
	private int budget_type;
	/**
	 * Being an int, an unset id reads 0; callers cannot tell "not set" from an actual 0.
	 */
	private int case_scene_id;
	private int client_statu_progress;
	private String client_statu_progress_name;
	private String contacts;
	private String contacts_job;
	private String contacts_name;
	private String created_time;
	/**
	 * Like the other int ids, an absent partner reads 0.
	 */
	private int partner_id;
	/**
	 * The class comment calls this an id, but it is held as a String, unlike the int ids around
	 * it, so a numeric value keeps its text form.
	 */
	private String reference_effect;
	private String remark;
	private int statu;
	private String statu_name;
	private String statu_progress_name;
	private String unit_address;
	/**
	 * unit_character is an int code while unit_character_other, also described as an id, is a
	 * String; the two are set independently.
	 */
	private int unit_character;
	private String unit_character_other;
	/**
	 * A float keeps about 7 significant digits; for a coordinate near 121 the gap between
	 * representable values is about 0.0000076, so any finer digits are rounded on assignment.
	 */
	private float unit_latitude;
	private float unit_longitude;
	private String unit_name;
	private String updated_time;
	/**
	 * A stored count only; it is not derived from any list of walls here, so it stays whatever was
	 * set.
	 */
	private int wall_number;

	public String getBudget_content() {
		return budget_content;
	}

	public int getBudget_type() {
		return budget_type;
	}

	public int getCase_scene_id() {
		return case_scene_id;
	}

	public int getClient_statu_progress() {
		return client_statu_progress;
	}

	public String getClient_statu_progress_name() {
		return client_statu_progress_name;
	}

	public String getContacts() {
		return contacts;
	}

	public String getContacts_job() {
		return contacts_job;
	}

	public String getContacts_name() {
		return contacts_name;
	}

	public String getCreated_time() {
		return created_time;
	}

	public int getPartner_id() {
		return partner_id;
	}

	public String getReference_effect() {
		return reference_effect;
	}

	public String getRemark() {
		return remark;
	}

	public int getStatu() {
		return statu;
	}

	public String getStatu_name() {
		return statu_name;
	}

	public String getStatu_progress_name() {
		return statu_progress_name;
	}

	public String getUnit_address() {
		return unit_address;
	}

	public int getUnit_character() {
		return unit_character;
	}

	public String getUnit_character_other() {
		return unit_character_other;
	}

	public float getUnit_latitude() {
		return unit_latitude;
	}

	public float getUnit_longitude() {
		return unit_longitude;
	}

	public String getUnit_name() {
		return unit_name;
	}

	public String getUpdated_time() {
		return updated_time;
	}

	public int getWall_number() {
		return wall_number;
	}

	public void setBudget_content(String budget_content) {
		this.budget_content = budget_content;
	}

	public void setBudget_type(int budget_type) {
		this.budget_type = budget_type;
	}

	public void setCase_scene_id(int case_scene_id) {
		this.case_scene_id = case_scene_id;
	}

	public void setClient_statu_progress(int client_statu_progress) {
		this.client_statu_progress = client_statu_progress;
	}

	public void setClient_statu_progress_name(String client_statu_progress_name) {
		this.client_statu_progress_name = client_statu_progress_name;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setContacts_job(String contacts_job) {
		this.contacts_job = contacts_job;
	}

	public void setContacts_name(String contacts_name) {
		this.contacts_name = contacts_name;
	}

	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}

	public void setPartner_id(int partner_id) {
		this.partner_id = partner_id;
	}

	public void setReference_effect(String reference_effect) {
		this.reference_effect = reference_effect;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStatu(int statu) {
		this.statu = statu;
	}

	public void setStatu_name(String statu_name) {
		this.statu_name = statu_name;
	}

	public void setStatu_progress_name(String statu_progress_name) {
		this.statu_progress_name = statu_progress_name;
	}

	public void setUnit_address(String unit_address) {
		this.unit_address = unit_address;
	}

	public void setUnit_character(int unit_character) {
		this.unit_character = unit_character;
	}

	public void setUnit_character_other(String unit_character_other) {
		this.unit_character_other = unit_character_other;
	}

	public void setUnit_latitude(float unit_latitude) {
		this.unit_latitude = unit_latitude;
	}

	public void setUnit_longitude(float unit_longitude) {
		this.unit_longitude = unit_longitude;
	}

	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}

	public void setUpdated_time(String updated_time) {
		this.updated_time = updated_time;
	}

	public void setWall_number(int wall_number) {
		this.wall_number = wall_number;
	}
}
