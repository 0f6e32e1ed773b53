/*
 * Single-object envelope with string code and msg and data typed by T. Nothing here judges
 * success, so callers check code before using data, which may be null.
 */
package com.gartaro.http.result;

/**
 * Response envelope {"code","msg","data"}: code "0" means success, data is one object.
 */
public class ApiResult<T> {
    private String code;
    private String msg;
    private T data;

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
