/*
 * Generic list envelope: code and msg are strings and data is a list of T. Success is not computed
 * here, so callers compare code themselves and must allow for data being null.
 */
package com.gartaro.http.result;

import java.util.List;

/**
 * Response envelope {"code","msg","data":[...]}: code "0" means success, data is a list.
 */
public class ApiListResult<T> {
    private String code;
    private String msg;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
