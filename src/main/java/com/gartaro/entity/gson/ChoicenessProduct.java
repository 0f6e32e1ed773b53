/*
 * Plain data holder for one entry of the list that ChoicenessProductEntity carries, with a getter
 * and setter per field and no logic or checks.
 */
package com.gartaro.entity.gson;

/**
 * Not Parcelable, unlike CaseSceneInfo. Every field starts at 0 or null until its setter is
 * called.
 */
public class ChoicenessProduct {
    private int id;

    private int adId;

    private int plateIndex;

    private String plateName;

    private String plateContext;

    /**
     * adIsUsed is an int rather than a boolean; the class gives its values no meaning and accepts
     * any int.
     */
    private int adIsUsed;
    private String adName;
    private String createTime;

    public int getAdId() {
        return adId;
    }

    public int getAdIsUsed() {
        return adIsUsed;
    }

    public String getAdName() {
        return adName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getPlateContext() {
        return plateContext;
    }

    public int getPlateIndex() {
        return plateIndex;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdIsUsed(int adIsUsed) {
        this.adIsUsed = adIsUsed;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlateContext(String plateContext) {
        this.plateContext = plateContext;
    }

    public void setPlateIndex(int plateIndex) {
        this.plateIndex = plateIndex;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }
}
