/*
 * Carries a set of counts plus a few identifying strings as a mutable holder, with a getter and
 * setter per field. It computes and checks nothing, so no total is compared with its parts. Fields
 * come in two kinds. Boxed Integer fields start as null and can report that a value was never set.
 * Primitive int fields start at 0, so an unset count looks the same as a real zero. The time
 * strings and type are stored as given, with no parsing.
 */
package com.gartaro.entity.gson;

public class StatisticsInfo {

    /**
     * age25 through age71 are eleven separate Integer counts. Each is null until its setter runs,
     * and the class never checks that they add up to peopleNum or any other field.
     */
    private Integer age25;
    private Integer age30;
    private Integer age35;
    private Integer age40;
    private Integer age45;
    private Integer age50;
    private Integer age55;
    private Integer age60;
    private Integer age65;
    private Integer age70;
    private Integer age71;
    /**
     * benke is a primitive int, as are chuzhong, dazhuan, gaozhong, peopleNum, yanjiusheng,
     * zhongji and zhongzhuan. A never-set value reads back as 0 rather than null, so callers
     * cannot tell a missing value from zero.
     */
    private int benke;
    /**
     * changeTime and createTime are plain strings with no enforced format. Comparing them as
     * strings orders them correctly only if every value uses the same zero-padded layout.
     */
    private String changeTime;
    private int chuzhong;
    private String createTime;
    private int dazhuan;
    /**
     * demoOrgId and demoOrgNm are stored independently; nothing checks that the name belongs to
     * the id.
     */
    private String demoOrgId;
    private String demoOrgNm;
    private int gaozhong;
    /**
     * manNum and womanNum are independent Integer fields; nothing here keeps their sum equal to
     * peopleNum or staffNum.
     */
    private Integer manNum;
    private Integer nationNum;
    private Integer partyJobNum;
    private int peopleNum;
    private Integer staffNum;
    /**
     * status0 through status4 are five separate Integer counts, with no enforced link between them
     * or to any total.
     */
    private Integer status0;
    private Integer status1;
    private Integer status2;
    private Integer status3;
    private Integer status4;
    /**
     * type is a free string, and no set of allowed values is checked.
     */
    private String type;
    private Integer womanNum;
    private int yanjiusheng;
    private int zhongji;
    private int zhongzhuan;

    public Integer getAge25() {
        // Returns the boxed value, which is null if setAge25 was never called. A line such as int
        // n = getAge25() then throws NullPointerException, and the same holds for every Integer
        // getter here.
        return age25;
    }

    public void setAge25(Integer age25) {
        this.age25 = age25;
    }

    public Integer getAge30() {
        return age30;
    }

    public void setAge30(Integer age30) {
        this.age30 = age30;
    }

    public Integer getAge35() {
        return age35;
    }

    public void setAge35(Integer age35) {
        this.age35 = age35;
    }

    public Integer getAge40() {
        return age40;
    }

    public void setAge40(Integer age40) {
        this.age40 = age40;
    }

    public Integer getAge45() {
        return age45;
    }

    public void setAge45(Integer age45) {
        this.age45 = age45;
    }

    public Integer getAge50() {
        return age50;
    }

    public void setAge50(Integer age50) {
        this.age50 = age50;
    }

    public Integer getAge55() {
        return age55;
    }

    public void setAge55(Integer age55) {
        this.age55 = age55;
    }

    public Integer getAge60() {
        return age60;
    }

    public void setAge60(Integer age60) {
        this.age60 = age60;
    }

    public Integer getAge65() {
        return age65;
    }

    public void setAge65(Integer age65) {
        this.age65 = age65;
    }

    public Integer getAge70() {
        return age70;
    }

    public void setAge70(Integer age70) {
        this.age70 = age70;
    }

    public Integer getAge71() {
        return age71;
    }

    public void setAge71(Integer age71) {
        this.age71 = age71;
    }

    public int getBenke() {
        // Never null, unlike the Integer getters; it returns 0 when setBenke was not called.
        return benke;
    }

    public void setBenke(int benke) {
        this.benke = benke;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public int getChuzhong() {
        return chuzhong;
    }

    public void setChuzhong(int chuzhong) {
        this.chuzhong = chuzhong;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDazhuan() {
        return dazhuan;
    }

    public void setDazhuan(int dazhuan) {
        this.dazhuan = dazhuan;
    }

    public String getDemoOrgId() {
        return demoOrgId;
    }

    public void setDemoOrgId(String demoOrgId) {
        this.demoOrgId = demoOrgId;
    }

    public String getDemoOrgNm() {
        return demoOrgNm;
    }

    public void setDemoOrgNm(String demoOrgNm) {
        this.demoOrgNm = demoOrgNm;
    }

    public int getGaozhong() {
        return gaozhong;
    }

    public void setGaozhong(int gaozhong) {
        this.gaozhong = gaozhong;
    }

    public Integer getManNum() {
        // May return null; treat null as "not provided" before doing arithmetic with it.
        return manNum;
    }

    public void setManNum(Integer manNum) {
        this.manNum = manNum;
    }

    public Integer getNationNum() {
        return nationNum;
    }

    public void setNationNum(Integer nationNum) {
        this.nationNum = nationNum;
    }

    public Integer getPartyJobNum() {
        return partyJobNum;
    }

    public void setPartyJobNum(Integer partyJobNum) {
        this.partyJobNum = partyJobNum;
    }

    public int getPeopleNum() {
        // Returns 0 rather than null when unset, so a sum of parts compared with this value cannot
        // reveal a missing total.
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public Integer getStaffNum() {
        return staffNum;
    }

    public void setStaffNum(Integer staffNum) {
        this.staffNum = staffNum;
    }

    public Integer getStatus0() {
        return status0;
    }

    public void setStatus0(Integer status0) {
        this.status0 = status0;
    }

    public Integer getStatus1() {
        return status1;
    }

    public void setStatus1(Integer status1) {
        this.status1 = status1;
    }

    public Integer getStatus2() {
        return status2;
    }

    public void setStatus2(Integer status2) {
        this.status2 = status2;
    }

    public Integer getStatus3() {
        return status3;
    }

    public void setStatus3(Integer status3) {
        this.status3 = status3;
    }

    public Integer getStatus4() {
        return status4;
    }

    public void setStatus4(Integer status4) {
        this.status4 = status4;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getWomanNum() {
        return womanNum;
    }

    public void setWomanNum(Integer womanNum) {
        this.womanNum = womanNum;
    }

    public int getYanjiusheng() {
        return yanjiusheng;
    }

    public void setYanjiusheng(int yanjiusheng) {
        this.yanjiusheng = yanjiusheng;
    }

    public int getZhongji() {
        return zhongji;
    }

    public void setZhongji(int zhongji) {
        this.zhongji = zhongji;
    }

    public int getZhongzhuan() {
        return zhongzhuan;
    }

    public void setZhongzhuan(int zhongzhuan) {
        this.zhongzhuan = zhongzhuan;
    }
}
