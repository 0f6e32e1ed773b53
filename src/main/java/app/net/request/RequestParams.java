/*
 * Map-backed JSON body built by chained puts, each returning this. Re-putting an existing key
 * replaces its value but keeps its first position, as LinkedHashMap does; for example,
 * putInt("a",1).putString("b","x").putInt("a",2) serializes as a then b, with a equal to 2.
 */
package app.net.request;

import java.util.LinkedHashMap;

import app.api.params.ParamList;

/**
 * JSON request body: each put adds one property, and Retrofit's Gson converter writes the
 * properties, in the order they were put, as one JSON object.
 */
public class RequestParams extends LinkedHashMap<String, Object> {

    public RequestParams putString(String key, String value) {
        put(key, value);
        return this;
    }

    public RequestParams putInt(String key, int value) {
        put(key, value);
        return this;
    }

    public RequestParams putNumber(String key, Number value) {
        put(key, value);
        return this;
    }

    /**
     * putArray and putList store the list in the same way, and Gson writes either as a JSON array.
     */
    public RequestParams putArray(String key, ParamList value) {
        put(key, value);
        return this;
    }

    public RequestParams putList(String key, ParamList value) {
        put(key, value);
        return this;
    }
}
