/*
 * Plain holder for one account record: string and int fields with matching getters and setters and
 * no logic between them. It declares no constructor, so the implicit no-argument one leaves
 * strings null and ints 0 until they are set. Unlike the Parcelable classes beside it, it has no
 * Parcel support.
 */
package com.gartaro.entity.gson;

public class AuditorInfo {

    private String account;
    /**
     * account_id and is_forbid are primitive ints, so an absent value reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int account_id;
    private String created_time;
    private int is_forbid;
    private String nick_name;
    /**
     * org_id, yun_role_id and yun_user_id are kept as strings, so compare them with equals rather
     * than ==.
     */
    private String org_id;
    private String phone;//手机号
    private String updated_time;
    private String user_name;
    private String yun_role_id;
    private String yun_user_id;

    public String getAccount() {
        return account;
    }

    public int getAccount_id() {
        return account_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getYun_role_id() {
        return yun_role_id;
    }

    public String getYun_user_id() {
        return yun_user_id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setYun_role_id(String yun_role_id) {
        this.yun_role_id = yun_role_id;
    }

    public void setYun_user_id(String yun_user_id) {
        this.yun_user_id = yun_user_id;
    }
}
