/*
 * Wraps a list of ChoicenessProduct; bodyList has no initializer, so it stays null until
 * setBodyList is called.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class ChoicenessProductEntity {
    private List<ChoicenessProduct> bodyList;

    public List<ChoicenessProduct> getBodyList() {
        return bodyList;
    }

    public void setBodyList(List<ChoicenessProduct> bodyList) {
        this.bodyList = bodyList;
    }
}
