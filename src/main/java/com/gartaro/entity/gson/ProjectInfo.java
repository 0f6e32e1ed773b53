/*
 * Holds a project's company, contact and budget details, plus a linked SceneInfo, and decides
 * through isOK whether the required ones are filled in. Setters fill fields one at a time and isOK
 * reads whatever has been set when it is called. The defaults shape that answer: companyType
 * starts at 0 and budget at 1.
 */
package com.gartaro.entity.gson;

import android.text.TextUtils;

public class ProjectInfo {

    private String companyName;

    /**
     * Starts at 0, which isOK treats as not chosen, so a new instance fails validation until a
     * nonzero type is set.
     */
    private int companyType=0;

    private String typeRemark;

    private String companyAddress;

    private String contacts;

    private String phone;
    /**
     * Starts at 1, one of the two budget values for which isOK also demands a non-empty
     * budgetRemark.
     */
    private int budget=1;

    private String budgetRemark;

    private String post;

    private String remark;
    /**
     * The only field with an m prefix; its accessors drop it (getEffectCode, setEffectCode).
     */
    private String mEffectCode;

    private SceneInfo sceneInfo;

    public int getBudget() {
        return budget;
    }

    public String getBudgetRemark() {
        return budgetRemark;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyType() {
        return companyType;
    }

    public String getContacts() {
        return contacts;
    }

    public String getEffectCode() {
        return mEffectCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPost() {
        return post;
    }

    public String getRemark() {
        return remark;
    }

    public SceneInfo getSceneInfo() {
        return sceneInfo;
    }

    public String getTypeRemark() {
        return typeRemark;
    }

    public void setTypeRemark(String typeRemark) {
        this.typeRemark = typeRemark;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public void setBudgetRemark(String budgetRemark) {
        this.budgetRemark = budgetRemark;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setEffectCode(String effectCode) {
        mEffectCode = effectCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSceneInfo(SceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
    }


    /**
     * Returns true only when every required input is present; checks run in order and return at
     * the first failure. TextUtils.isEmpty counts both null and a zero-length string as empty.
     * Contacts, phone, post, remark, the effect code and sceneInfo are never checked.
     */
    public boolean isOK(){
        if (TextUtils.isEmpty(companyName)){
            return false;
        }
        if (companyType==0){
            return false;
        }if (companyType==6&&TextUtils.isEmpty(typeRemark)){
            return false;
        }
        if (TextUtils.isEmpty(companyAddress)){
            return false;
        }
        if (budget==0){
            return false;
        }if ((budget==1||budget==3)&&TextUtils.isEmpty(budgetRemark)){
            return false;
        }

        return true;
    }


}
