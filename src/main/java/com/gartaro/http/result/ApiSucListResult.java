/*
 * List envelope that carries a Boolean success flag beside code and msg. success is boxed, so it
 * is null when unset; a caller testing it in a plain if would throw on unboxing, while
 * Boolean.TRUE.equals(success) treats null as false.
 */
package com.gartaro.http.result;

import java.util.List;

/**
 * Response envelope {"success","code","msg","data":[...]}: success true means success, data is a list.
 */
public class ApiSucListResult<T> {
    private Boolean success;
    private String code;
    private String msg;
    private List<T> data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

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
