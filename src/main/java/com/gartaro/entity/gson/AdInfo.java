/*
 * Holder for an ad reply; adPictures stays null rather than empty when the reply lacks the key.
 */
package com.gartaro.entity.gson;

import java.util.List;

/**
 * Advertisement of the mall share page: the picture URLs.
 */
public class AdInfo {
    private List<String> adPictures;

    public List<String> getAdPictures() {
        return adPictures;
    }

    public void setAdPictures(List<String> adPictures) {
        this.adPictures = adPictures;
    }
}
