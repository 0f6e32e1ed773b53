/*
 * Plain holder for one cart line: commodity identity and display strings, a quantity, a price, a
 * status and timestamps, plus a local isCheck flag. The accessors pass values straight through
 * with no checks. The class has no Parcel support.
 */
package com.gartaro.entity.gson;

public class CartInfo {

    private String commodityId;
    private String commodityName;
    /**
     * Integer rather than int, so the quantity may be null. Multiplying it by commodityPrice
     * unboxes it and throws NullPointerException in that case.
     */
    private Integer commodityNum;
    /**
     * Primitive double, so an unset price reads as 0.0.
     */
    private double commodityPrice;
    private String commoditySlogan;
    private String commoditySpecification;
    private String createTime;
    private String id;
    /**
     * isCheck follows bean boolean naming, so its accessors are isCheck() and setCheck(). No other
     * field depends on it, so toggling it changes nothing else in the object.
     */
    private boolean isCheck;
    private String menuImage;
    private String plateName;
    /**
     * Primitive int, so an unset status reads as 0.
     */
    private int status;
    private String updateTime;
    private String userId;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getCommodityNum() {
        return commodityNum;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public String getCommoditySlogan() {
        return commoditySlogan;
    }

    public String getCommoditySpecification() {
        return commoditySpecification;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMenuImage() {
        return menuImage;
    }

    public String getPlateName() {
        return plateName;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNum(Integer commodityNum) {
        this.commodityNum = commodityNum;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public void setCommoditySlogan(String commoditySlogan) {
        this.commoditySlogan = commoditySlogan;
    }

    public void setCommoditySpecification(String commoditySpecification) {
        this.commoditySpecification = commoditySpecification;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
