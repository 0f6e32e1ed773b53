/*
 * Describes one image tied to a wall effect: its own id, a wall_effect_id, file name, display
 * name, full and thumbnail URIs, sort position and timestamps. It is Parcelable, so the Parcel
 * constructor and writeToParcel form a matched pair that reads and writes nine fields in one fixed
 * order. CREATOR turns a parcel back into an object through that constructor. Unlike WallEffect,
 * every field here also has a setter, so an instance can be filled in or changed after it is
 * built.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 墙面效果图片
 */
public class WallEffectImage implements Parcelable {
    private int wall_effect_picture_id;
    private int wall_effect_id;
    private String file_name;
    private String name;
    private String uri;
    private String uri_thumbnail;
    private int sort;
    private String created_time;
    private String updated_time;

    /**
     * Field order here must match writeToParcel: ints and strings are read by position, so
     * swapping two reads would silently shift every later value into the wrong field.
     */
    public WallEffectImage(Parcel in) {
        wall_effect_picture_id = in.readInt();
        wall_effect_id = in.readInt();
        file_name = in.readString();
        name = in.readString();
        uri = in.readString();
        uri_thumbnail = in.readString();
        sort = in.readInt();
        created_time = in.readString();
        updated_time = in.readString();
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public String getUri() {
        return uri;
    }

    public String getUri_thumbnail() {
        return uri_thumbnail;
    }

    public int getWall_effect_id() {
        return wall_effect_id;
    }

    public int getWall_effect_picture_id() {
        return wall_effect_picture_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the reading contract for the Parcel constructor; a new field must be
        // added at the same position in both methods.
        parcel.writeInt(wall_effect_picture_id);
        parcel.writeInt(wall_effect_id);
        parcel.writeString(file_name);
        parcel.writeString(name);
        parcel.writeString(uri);
        parcel.writeString(uri_thumbnail);
        parcel.writeInt(sort);
        parcel.writeString(created_time);
        parcel.writeString(updated_time);
    }

    /**
     * newArray returns an array of nulls of the requested size, while createFromParcel builds one
     * object per call through the Parcel constructor.
     */
    public static final Parcelable.Creator<WallEffectImage> CREATOR = new Creator<WallEffectImage>() {
        @Override
        public WallEffectImage createFromParcel(Parcel parcel) {
            return new WallEffectImage(parcel);
        }

        @Override
        public WallEffectImage[] newArray(int i) {
            return new WallEffectImage[i];
        }
    };

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUri_thumbnail(String uri_thumbnail) {
        this.uri_thumbnail = uri_thumbnail;
    }

    public void setWall_effect_id(int wall_effect_id) {
        this.wall_effect_id = wall_effect_id;
    }

    public void setWall_effect_picture_id(int wall_effect_picture_id) {
        this.wall_effect_picture_id = wall_effect_picture_id;
    }
}
