/*
 * Paged envelope whose data is a ListResult holding one page and the total count. Callers test
 * code themselves; data, and the list inside it, stay null when never set.
 */
package com.gartaro.http.result;

/**
 * Response envelope {"code","msg","data":{"list":[...],"total":n}}: code "0" means success.
 */
public class ApiListTotalResult<T> {
    private String code;
    private String msg;
    private ListResult<T> data;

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

    public ListResult<T> getData() {
        return data;
    }

    public void setData(ListResult<T> data) {
        this.data = data;
    }
}
