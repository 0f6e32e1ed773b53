/*
 * Single-field reply holder; result must be Base64-decoded into image bytes before use and is null
 * if absent.
 */
package com.gartaro.entity.gson;

/**
 * Reply of the background compositing service: result is the image, Base64 encoded.
 */
public class CompoundBackgroundResult {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
