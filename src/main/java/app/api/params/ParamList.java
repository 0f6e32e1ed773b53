/*
 * Ordered list of RequestParams objects built by chaining addParams; for example, new
 * ParamList().addParams(a).addParams(b) serializes as a two-object array.
 */
package app.api.params;

import java.util.ArrayList;

import app.net.request.RequestParams;

/**
 * JSON array value of a RequestParams property; written by Gson as a JSON array.
 */
public class ParamList extends ArrayList<Object> {

    public ParamList addParams(RequestParams params) {
        add(params);
        return this;
    }
}
