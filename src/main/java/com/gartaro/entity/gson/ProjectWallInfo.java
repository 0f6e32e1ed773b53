/*
 * Holds one wall of a case scene: ids, a name, texture values, a sort key and remark, three lists
 * of uploaded files and a list of effect picture ids. Each value is set and read through plain
 * accessors with no checks or derived values. The list setters keep the caller's list reference,
 * so this object and whoever built the list share it afterwards.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class ProjectWallInfo {

    /**
     * case_scene_wall_id and case_scene_id are plain ints; nothing here links a wall to its scene
     * beyond storing the number.
     */
    private int case_scene_wall_id;
    private String updated_time;
    private String name;
    private int case_scene_id;
    private String created_time;
    private int wall_effect_id;
    private int texture_value;
    /**
     * Each list field keeps the exact reference passed to its setter and its getter hands that
     * same list back, so changes made through either side show up here. A list that was never set
     * stays null rather than empty.
     */
    private List<UploadFileInfo> video_uri_objs;
    /**
     * texture and texture_value are stored separately; no code here keeps them consistent with
     * each other.
     */
    private int texture;
    /**
     * Stored only; nothing in this class orders walls by it.
     */
    private int sort;
    private List<UploadFileInfo> size_uri_objs;
    private List<UploadFileInfo> wall_uri_objs;
    private String remark;
    /**
     * Holds Integer objects, so unlike the int fields its entries can be null.
     */
    private List<Integer> wall_effect_picture_ids;

    public int getCase_scene_id() {
        return case_scene_id;
    }

    public int getCase_scene_wall_id() {
        return case_scene_wall_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
}
