/*
 * Holds five string fields, four of them named as URLs and one a plan id, with a plain getter and
 * setter for each and no validation.
 */
package com.gartaro.entity.gson;

/**
 * Every field is a String, planId included; any field not set stays null.
 */
public class CustomPlanInfo {
    private String logoUrl;
    private String planId;
    private String label;
    private String backgroundUrl;
    private String rightLogoUrl;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPlanId() {
        return planId;
    }

    public String getRightLogoUrl() {
        return rightLogoUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setRightLogoUrl(String rightLogoUrl) {
        this.rightLogoUrl = rightLogoUrl;
    }
}
