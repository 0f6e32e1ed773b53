/*
 * Holds the demand details of one scene, each field named exactly after a key in the class
 * comment. Getters and setters store and return values unchanged. Files appear in two forms side
 * by side: a comma-separated code string (figure, introductory) and a list of UploadFileInfo
 * objects. Nothing here keeps the string and its list in agreement. Int fields read 0 when unset
 * and list fields read null.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class SceneDemandInfo {

	/**
	 * area_size : 面积大小
	 * color_required : 1 1:需要 2:不需要
	 * color_required_content : 暖色 
	 * expected_due_time : 1584951641950 
	 * figure : 平面布置图code ,号隔开 
	 * figure_uri_objs:平面布置图对象
	 * introductory : 项目介绍code ,号隔开 
	 * introductory_uri_objs:项目介绍对象
	 * product_catalogue_ids : [] 
	 * remark :备注信息 
	 * space_type : 空间类型id 
	 * type : 商业空间类型id 
	 * type_remark : 商业空间类型备注id
	 *
	 */

	private String area_size;
	/**
	 * Being an int, an unset value reads 0, which is neither of the two values the class comment
	 * lists.
	 */
	private int color_required;
	private String color_required_content;
	/**
	 * Stored as a String even though the documented example is a bare number; nothing here parses
	 * or range-checks it.
	 */
	private String expected_due_time;
	private String figure;
	/**
	 * The getter hands back this same list instance, so changes a caller makes to it show up in
	 * this object too.
	 */
	private List<UploadFileInfo> figure_uri_objs;
	private String introductory;
	private List<UploadFileInfo> introductory_uri_objs;
	/**
	 * Null when never set, which is distinct from an empty list; callers iterating it need to
	 * handle both.
	 */
	private List<Integer> product_catalogue_ids;
	private String remark;
	/**
	 * Both space_type and type are int ids, so an absent value reads 0 rather than null.
	 */
	private int space_type;
	private int type;
	private String type_remark;


	public String getArea_size() {
		return area_size;
	}

	public int getColor_required() {
		return color_required;
	}

	public String getColor_required_content() {
		return color_required_content;
	}

	public String getExpected_due_time() {
		return expected_due_time;
	}

	public String getFigure() {
		return figure;
	}

	public List<UploadFileInfo> getFigure_uri_objs() {
		return figure_uri_objs;
	}

	public String getIntroductory() {
		return introductory;
	}

	public List<UploadFileInfo> getIntroductory_uri_objs() {
		return introductory_uri_objs;
	}

	public List<Integer> getProduct_catalogue_ids() {
		return product_catalogue_ids;
	}

	public String getRemark() {
		return remark;
	}

	public int getSpace_type() {
		return space_type;
	}

	public int getType() {
		return type;
	}

	public String getType_remark() {
		return type_remark;
	}

	public void setArea_size(String area_size) {
		this.area_size = area_size;
	}

	public void setColor_required(int color_required) {
		this.color_required = color_required;
	}

	public void setColor_required_content(String color_required_content) {
		this.color_required_content = color_required_content;
	}

	public void setExpected_due_time(String expected_due_time) {
		this.expected_due_time = expected_due_time;
	}

	public void setFigure(String figure) {
		this.figure = figure;
	}

	public void setFigure_uri_objs(List<UploadFileInfo> figure_uri_objs) {
		this.figure_uri_objs = figure_uri_objs;
	}

	public void setIntroductory(String introductory) {
		this.introductory = introductory;
	}

	public void setIntroductory_uri_objs(List<UploadFileInfo> introductory_uri_objs) {
		this.introductory_uri_objs = introductory_uri_objs;
	}

	public void setProduct_catalogue_ids(List<Integer> product_catalogue_ids) {
		this.product_catalogue_ids = product_catalogue_ids;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSpace_type(int space_type) {
		this.space_type = space_type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setType_remark(String type_remark) {
		this.type_remark = type_remark;
	}
}
