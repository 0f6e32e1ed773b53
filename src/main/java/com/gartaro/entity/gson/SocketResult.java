/*
 * Plain holder for a socket message's int code and uri string; an unset code reads as 0, the same
 * as success.
 */
package com.gartaro.entity.gson;

/**
 * Message from the websocket: code 0 means success, uri names the message.
 */
public class SocketResult {
    private int code;
    private String uri;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
