/*
 * Collects what is entered for one wall: name, effect and its images, photo, video and
 * size-drawing upload lists, remark, light type, a texture and a child texture, and width and
 * height kept as strings. isOK is the completeness check over these fields, and setLightType keeps
 * lightType positive. The upload and image lists start empty rather than null, but the list
 * setters accept any value, null included.
 */
package com.gartaro.entity.gson;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 墙面信息
 */
public class WallInfo {
    private int case_scene_wall_id = -1;
    private String name; //名称
    private WallEffect wallEffect;//墙面效果
    private List<WallEffectImage> wallEffectImages = new ArrayList<>();//墙面效果图片
    private List<UploadFileInfo> photoFileInfos = new ArrayList<>();//墙面图片
    private List<UploadFileInfo> videoFileInfos = new ArrayList<>();//墙面视频
    private String remark;//备注
    /**
     * Defaults to 2, the same value setLightType substitutes for zero or negative input.
     */
    private int lightType = 2;//光源类型
    private WallTexture wallTexture;//墙面材质
    private WallTexture wallTextureChild;//墙面材质子级
    private String width;//宽
    private String height;//高
    private List<UploadFileInfo> sizeFileInfo = new ArrayList<>();//尺寸图

    public int getCase_scene_wall_id() {
        return case_scene_wall_id;
    }

    public String getHeight() {
        return height;
    }

    public int getLightType() {
        return lightType;
    }

    public String getName() {
        return name;
    }

    public List<UploadFileInfo> getPhotoFileInfos() {
        return photoFileInfos;
    }

    public String getRemark() {
        return remark;
    }

    public List<UploadFileInfo> getSizeFileInfo() {
        return sizeFileInfo;
    }

    public List<UploadFileInfo> getVideoFileInfos() {
        return videoFileInfos;
    }

    public WallEffect getWallEffect() {
        return wallEffect;
    }

    public List<WallEffectImage> getWallEffectImages() {
        return wallEffectImages;
    }

    public WallTexture getWallTexture() {
        return wallTexture;
    }

    public WallTexture getWallTextureChild() {
        return wallTextureChild;
    }

    public String getWidth() {
        return width;
    }


    /**
     * Returns true only when name, width and height are non-empty, photoFileInfos and
     * videoFileInfos each hold at least one entry, lightType is not 0, and both wallTexture and
     * wallTextureChild are set. wallEffect, wallEffectImages, remark, sizeFileInfo and
     * case_scene_wall_id play no part in the result. Checks run in order and stop at the first
     * failure, so a null name returns false before any list is looked at.
     */
    public boolean isOK() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (photoFileInfos == null || photoFileInfos.size() == 0) {
            return false;
        }
        if (lightType == 0) {
            return false;
        }
        if (videoFileInfos == null || videoFileInfos.size() == 0) {
            return false;
        }
        if (wallTexture == null) {
            return false;
        }
        if (wallTextureChild == null) {
            return false;
        }
        if (TextUtils.isEmpty(width)) {
            return false;
        }
        if (TextUtils.isEmpty(height)) {
            return false;
        }
        return true;
    }

    public void setCase_scene_wall_id(int case_scene_wall_id) {
        this.case_scene_wall_id = case_scene_wall_id;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLightType(int lightType) {
        // Zero and negative values fall back to 2: setLightType(0) or setLightType(-3) stores 2,
        // while setLightType(1) stores 1.
        this.lightType = lightType <= 0 ? 2 : lightType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list reference as is; passing null or an empty list makes isOK return
     * false.
     */
    public void setPhotoFileInfos(List<UploadFileInfo> photoFileInfos) {
        this.photoFileInfos = photoFileInfos;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSizeFileInfo(List<UploadFileInfo> sizeFileInfo) {
        this.sizeFileInfo = sizeFileInfo;
    }

    public void setVideoFileInfos(List<UploadFileInfo> videoFileInfos) {
        this.videoFileInfos = videoFileInfos;
    }

    public void setWallEffect(WallEffect wallEffect) {
        this.wallEffect = wallEffect;
    }

    public void setWallEffectImages(List<WallEffectImage> wallEffectImages) {
        this.wallEffectImages = wallEffectImages;
    }

    public void setWallTexture(WallTexture wallTexture) {
        this.wallTexture = wallTexture;
    }

    public void setWallTextureChild(WallTexture wallTextureChild) {
        this.wallTextureChild = wallTextureChild;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
