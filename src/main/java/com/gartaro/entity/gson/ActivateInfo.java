/*
 * Plain holder filled from JSON; the snake_case field names double as the reply's keys, so
 * renaming a field changes the mapping.
 */
package com.gartaro.entity.gson;

/**
 * Activation reply of the licence server: the product code and the validity period (0 or less: permanent).
 */
public class ActivateInfo {
    private String product_code_name;
    /**
     * Stays 0 when the key is absent.
     */
    private long period_validity;

    public String getProduct_code_name() {
        return product_code_name;
    }

    public void setProduct_code_name(String product_code_name) {
        this.product_code_name = product_code_name;
    }

    public long getPeriod_validity() {
        return period_validity;
    }

    public void setPeriod_validity(long period_validity) {
        this.period_validity = period_validity;
    }
}
