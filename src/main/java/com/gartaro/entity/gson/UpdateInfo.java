/*
 * Holds seven string fields with getters and setters and no logic. The text comes in _en and _zh
 * pairs, and choosing between them is left to callers. ver and time are strings too, so any
 * version or time comparison needs parsing outside this class.
 */
package com.gartaro.entity.gson;

public class UpdateInfo {
    private String con_en;
    private String con_zh;
    private String des_en;
    private String des_zh;
    private String time;
    private String uri;
    private String ver;

    public String getCon_en() {
        return con_en;
    }

    public void setCon_en(String con_en) {
        this.con_en = con_en;
    }

    public String getCon_zh() {
        return con_zh;
    }

    public void setCon_zh(String con_zh) {
        this.con_zh = con_zh;
    }

    public String getDes_en() {
        return des_en;
    }

    public void setDes_en(String des_en) {
        this.des_en = des_en;
    }

    public String getDes_zh() {
        return des_zh;
    }

    public void setDes_zh(String des_zh) {
        this.des_zh = des_zh;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        // uri is stored as given; nothing checks that it is well formed.
        this.uri = uri;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
