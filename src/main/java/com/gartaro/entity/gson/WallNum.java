/*
 * Holds an int type, default 0, and an isOk flag, default false; the one-argument constructor
 * presets type and the setters change both freely.
 */
package com.gartaro.entity.gson;

public class WallNum {
    private int type = 0;
    private boolean isOk = false;

    public WallNum() {
    }

    public WallNum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public void setType(int type) {
        this.type = type;
    }
}
