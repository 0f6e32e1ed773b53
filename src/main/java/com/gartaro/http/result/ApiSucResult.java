/*
 * Single-object envelope with a Boolean success flag beside code and msg. Because success is boxed
 * and null until set, callers should test it in a way that tolerates null, for example
 * Boolean.TRUE.equals(getSuccess()), before reading data.
 */
package com.gartaro.http.result;

/**
 * Response envelope {"success","code","msg","data"}: success true means success, data is one object.
 */
public class ApiSucResult<T> {
    private Boolean success;
    private String code;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
