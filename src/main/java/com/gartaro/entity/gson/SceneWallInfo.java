/*
 * Holds one wall of a scene with fields named after the keys in the class comment and plain
 * getters and setters. It also implements Parcelable so instances can be passed between Android
 * components. writeToParcel writes a fixed sequence of ints, strings and three typed lists of
 * UploadFileInfo. The Parcel constructor reads that same sequence back, rebuilding each list
 * through UploadFileInfo.CREATOR. The parcel sequence follows its own order, not the declaration
 * order, so the two Parcel methods are what must be kept matched.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SceneWallInfo implements Parcelable {

	/**
	 * case_scene_id : 1 
	 * case_scene_wall_id : 2 
	 * created_time : 创建时间 
	 *
	 * light_level : 光线明暗 
	 * name : 墙面名称 
	 * remark : 备注 
	 * size_content : 尺寸描述信息
	 * size_uri_objs:尺寸文件对象
	 * sort : 3 
	 * texture : 材质描述 
	 * texture_value : 材质描述值 
	 * updated_time : 修改时间 
	 * video_uri_objs:视频文件对象
	 * wall_effect_id : 1    效果描述 
	 * wall_effect_picture_ids : 图片code对象 
	 * wall_uri_objs:墙面图片
	 */

	private int case_scene_id;
	private int case_scene_wall_id;
	private String created_time;
	private int light_level;
	private String name;
	private String remark;
	private String size_content;
	/**
	 * size_uri_objs, video_uri_objs and wall_uri_objs are null until set; the getters return the
	 * stored list itself, not a copy.
	 */
	private List<UploadFileInfo> size_uri_objs;
	/**
	 * Stored ordering value only; nothing in this class sorts walls by it.
	 */
	private int sort;
	private int texture;
	private int texture_value;
	private String updated_time;
	private List<UploadFileInfo> video_uri_objs;
	private int wall_effect_id;
	private List<Integer> wall_effect_picture_ids;
	private List<UploadFileInfo> wall_uri_objs;

	public int getCase_scene_id() {
		return case_scene_id;
	}

	public int getCase_scene_wall_id() {
		return case_scene_wall_id;
	}

	public String getCreated_time() {
		return created_time;
	}

	public int getLight_level() {
		return light_level;
	}

	public String getName() {
		return name;
	}

	public String getRemark() {
		return remark;
	}

	public String getSize_content() {
		return size_content;
	}

	public List<UploadFileInfo> getSize_uri_objs() {
		return size_uri_objs;
	}

	public int getSort() {
		return sort;
	}

	public int getTexture() {
		return texture;
	}

	public int getTexture_value() {
		return texture_value;
	}

	public String getUpdated_time() {
		return updated_time;
	}

	public List<UploadFileInfo> getVideo_uri_objs() {
		return video_uri_objs;
	}

	public int getWall_effect_id() {
		return wall_effect_id;
	}

	public List<Integer> getWall_effect_picture_ids() {
		return wall_effect_picture_ids;
	}

	public List<UploadFileInfo> getWall_uri_objs() {
		return wall_uri_objs;
	}

	public void setCase_scene_id(int case_scene_id) {
		this.case_scene_id = case_scene_id;
	}

	public void setCase_scene_wall_id(int case_scene_wall_id) {
		this.case_scene_wall_id = case_scene_wall_id;
	}

	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}

	public void setLight_level(int light_level) {
		this.light_level = light_level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSize_content(String size_content) {
		this.size_content = size_content;
	}

	public void setSize_uri_objs(List<UploadFileInfo> size_uri_objs) {
		this.size_uri_objs = size_uri_objs;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setTexture(int texture) {
		this.texture = texture;
	}

	public void setTexture_value(int texture_value) {
		this.texture_value = texture_value;
	}

	public void setUpdated_time(String updated_time) {
		this.updated_time = updated_time;
	}

	public void setVideo_uri_objs(List<UploadFileInfo> video_uri_objs) {
		this.video_uri_objs = video_uri_objs;
	}

	public void setWall_effect_id(int wall_effect_id) {
		this.wall_effect_id = wall_effect_id;
	}

	public void setWall_effect_picture_ids(List<Integer> wall_effect_picture_ids) {
		this.wall_effect_picture_ids = wall_effect_picture_ids;
	}

	public void setWall_uri_objs(List<UploadFileInfo> wall_uri_objs) {
		this.wall_uri_objs = wall_uri_objs;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.case_scene_wall_id);
		dest.writeInt(this.case_scene_id);
		dest.writeString(this.name);
		dest.writeInt(this.light_level);
		dest.writeInt(this.wall_effect_id);
		dest.writeInt(this.texture);
		dest.writeInt(this.texture_value);
		dest.writeString(this.remark);
		dest.writeInt(this.sort);
		dest.writeString(this.created_time);
		dest.writeString(this.updated_time);
		dest.writeString(this.size_content);
		// writeTypedList writes the list length followed by each element, and writes -1 for a null
		// list. createTypedArrayList turns -1 back into null, so null and empty lists each survive
		// the round trip as they were.
		dest.writeTypedList(this.size_uri_objs);
		dest.writeTypedList(this.wall_uri_objs);
		dest.writeTypedList(this.video_uri_objs);
	}

	/**
	 * The only declared constructor, so no no-argument one exists; every read here must stay in
	 * the exact order and type of the matching write.
	 */
	public SceneWallInfo(Parcel in) {
		this.case_scene_wall_id = in.readInt();
		this.case_scene_id = in.readInt();
		this.name = in.readString();
		this.light_level = in.readInt();
		this.wall_effect_id = in.readInt();
		this.texture = in.readInt();
		this.texture_value = in.readInt();
		this.remark = in.readString();
		this.sort = in.readInt();
		this.created_time = in.readString();
		this.updated_time = in.readString();
		this.size_content = in.readString();
		// Rebuilding the list needs the element type's CREATOR, so UploadFileInfo must itself be
		// Parcelable for this to compile.
		this.size_uri_objs = in.createTypedArrayList(UploadFileInfo.CREATOR);
		this.wall_uri_objs = in.createTypedArrayList(UploadFileInfo.CREATOR);
		this.video_uri_objs = in.createTypedArrayList(UploadFileInfo.CREATOR);
	}

	/**
	 * Parcelable requires this public static final field named CREATOR; newArray returns an array
	 * of nulls for the framework to fill.
	 */
	public static final Parcelable.Creator<SceneWallInfo> CREATOR = new Parcelable.Creator<SceneWallInfo>() {
		@Override
		public SceneWallInfo createFromParcel(Parcel source) {
			return new SceneWallInfo(source);
		}
		
		@Override
		public SceneWallInfo[] newArray(int size) {
			return new SceneWallInfo[size];
		}
	};
}
