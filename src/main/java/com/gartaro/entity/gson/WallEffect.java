/*
 * Carries one wall effect entry, with ids, title, sort order, remark, timestamps and a nested list
 * of child WallEffect entries, and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same eight fields in the same order. CREATOR
 * rebuilds objects through that constructor, so the two methods must change together.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 墙面效果
 */
public class WallEffect implements Parcelable {
    private int wall_effect_id;
    private String title;
    private int father_id;
    private int sort;
    private String remark;
    private String created_time;
    private String updated_time;
    private List<WallEffect> childs;

    /**
     * Reads fields in exactly the order writeToParcel wrote them; childs is rebuilt recursively
     * through CREATOR, so each nested entry passes through this constructor again.
     */
    public WallEffect(Parcel in) {
        wall_effect_id = in.readInt();
        title = in.readString();
        father_id = in.readInt();
        sort = in.readInt();
        remark = in.readString();
        created_time = in.readString();
        updated_time = in.readString();
        childs = in.createTypedArrayList(CREATOR);
    }


    public List<WallEffect> getChilds() {
        return childs;
    }

    public String getCreated_time() {
        return created_time;
    }

    public int getFather_id() {
        return father_id;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public int getWall_effect_id() {
        return wall_effect_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(wall_effect_id);
        parcel.writeString(title);
        parcel.writeInt(father_id);
        parcel.writeInt(sort);
        parcel.writeString(remark);
        parcel.writeString(created_time);
        parcel.writeString(updated_time);
        // Writes each child with its own writeToParcel, so a whole tree of entries travels in one
        // parcel and comes back in the same shape.
        parcel.writeTypedList(childs);
    }

    public static final Parcelable.Creator<WallEffect> CREATOR = new Creator<WallEffect>() {

        @Override
        public WallEffect createFromParcel(Parcel parcel) {
            return new WallEffect(parcel);
        }

        @Override
        public WallEffect[] newArray(int i) {
            return new WallEffect[i];
        }
    };
}
