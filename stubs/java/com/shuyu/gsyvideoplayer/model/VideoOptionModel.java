// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel (library not served here): one player option.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int category;
    private final String name;
    private final int valueInt;

    /**
     * This stub takes int values only; the library's model also accepts string values.
     */
    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueInt = value;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValueInt() {
        return valueInt;
    }
}
