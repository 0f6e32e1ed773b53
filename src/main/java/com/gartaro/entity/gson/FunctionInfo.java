/*
 * Id and name pair; the name field is functionNm, which must match the reply's key exactly.
 */
package com.gartaro.entity.gson;

/**
 * Function of a space in the regional space design.
 */
public class FunctionInfo {
    private String id;
    private String functionNm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFunctionNm() {
        return functionNm;
    }

    public void setFunctionNm(String functionNm) {
        this.functionNm = functionNm;
    }
}
