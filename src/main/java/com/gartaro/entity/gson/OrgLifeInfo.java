/*
 * Plain holder for one organisation life activity with six string fields, all null until a setter
 * fills them. Nothing is parsed here: time, arr and the picture string are kept exactly as given,
 * so any splitting of paths or date handling happens in the code that reads them.
 */
package com.gartaro.entity.gson;

/**
 * Organisation life activity; imgString holds the picture paths as one string.
 */
public class OrgLifeInfo {
    private String id;
    private String title;
    private String time;
    private String arr;
    private String content;
    private String imgString;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getArr() {
        return arr;
    }

    public void setArr(String arr) {
        this.arr = arr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgString() {
        return imgString;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }
}
