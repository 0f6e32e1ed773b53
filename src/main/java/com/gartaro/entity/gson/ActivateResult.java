/*
 * State object written to and read back from JSON by field name. product_code_name keeps snake
 * case while the other fields use camel case, and each name is its own JSON key.
 */
package com.gartaro.entity.gson;

/**
 * The activation state kept on the device (as JSON): product code, type (819 trial, 546 permanent), validity and the activation code entered.
 */
public class ActivateResult {
    private String product_code_name;
    /**
     * Stays 0 when absent, which is neither of the two listed types.
     */
    private int activateType;
    private long periodValidity;
    private String code;

    public String getProduct_code_name() {
        return product_code_name;
    }

    public void setProduct_code_name(String product_code_name) {
        this.product_code_name = product_code_name;
    }

    public int getActivateType() {
        return activateType;
    }

    public void setActivateType(int activateType) {
        this.activateType = activateType;
    }

    public long getPeriodValidity() {
        return periodValidity;
    }

    public void setPeriodValidity(long periodValidity) {
        this.periodValidity = periodValidity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
