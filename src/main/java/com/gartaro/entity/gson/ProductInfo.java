/*
 * Holds one product record as plain mutable state: thirteen descriptive fields, each read and
 * written through its own getter and setter, plus a separate boolean selection flag. No method
 * validates or derives anything, so an int field that was never set reads as 0 and a String field
 * as null.
 */
package com.gartaro.entity.gson;

public class ProductInfo {
    /**
     * Accessor names repeat the snake_case field names literally (getAuth_way, setAuth_way), so
     * renaming a field also means renaming its pair of accessors.
     */
    private int auth_way;
    private int industry;
    private String number_prefix;
    /**
     * is_forbid and is_need are ints rather than booleans, and nothing here limits them to 0 or 1.
     */
    private int is_forbid;
    private int product_catalogue_id;
    /**
     * Timestamps stay raw strings with no parsing, so their format is whatever was stored.
     */
    private String updated_time;
    private String name;
    private int is_need;
    private String created_time;
    private String version_last;
    private String model;
    /**
     * version_count is stored apart from version_last; neither is updated when the other changes.
     */
    private int version_count;
    private String sign;

    public int getAuth_way() {
        return auth_way;
    }

    public String getCreated_time() {
        return created_time;
    }

    public int getIndustry() {
        return industry;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public int getIs_need() {
        return is_need;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getNumber_prefix() {
        return number_prefix;
    }

    public int getProduct_catalogue_id() {
        return product_catalogue_id;
    }

    public String getSign() {
        return sign;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public int getVersion_count() {
        return version_count;
    }

    public String getVersion_last() {
        return version_last;
    }

    public void setAuth_way(int auth_way) {
        this.auth_way = auth_way;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public void setIs_need(int is_need) {
        this.is_need = is_need;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber_prefix(String number_prefix) {
        this.number_prefix = number_prefix;
    }

    public void setProduct_catalogue_id(int product_catalogue_id) {
        this.product_catalogue_id = product_catalogue_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setVersion_count(int version_count) {
        this.version_count = version_count;
    }

    public void setVersion_last(String version_last) {
        this.version_last = version_last;
    }


    /**
     * This flag is separate from the record fields and starts false; its accessors are isCheck and
     * setCheck rather than a get-prefixed pair.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
